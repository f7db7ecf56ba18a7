/*
 * Implements DeeplinkComponent through a Builder that must receive both an AppComponent and an
 * AppComponentRepo. The built instance keeps neither of them. inject leaves the activity
 * unchanged, because DeeplinkActivity declares no injected members.
 */
package com.fenritec.screens.deeplink;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;

import dagger.internal.Preconditions;

public final class DaggerDeeplinkComponent implements DeeplinkComponent {
  private DaggerDeeplinkComponent(
      AppComponent appComponentParam, AppComponentRepo appComponentRepoParam) {

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DeeplinkActivity activity) {
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepo;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here, when the setter is called, not at build time.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    public DeeplinkComponent build() {
      // Throws if either setter was never called, so both dependencies must be set before build.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerDeeplinkComponent(appComponent, appComponentRepo);
    }
  }
}
