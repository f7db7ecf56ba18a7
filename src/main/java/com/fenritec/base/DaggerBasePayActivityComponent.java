/*
 * Implements BasePayActivityComponent through a builder: each setter rejects null, and build
 * checks that both dependencies were set before constructing the component. The constructor and
 * inject method have empty bodies, so injecting leaves the activity unchanged.
 */
package com.fenritec.base;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;

import dagger.internal.Preconditions;

public final class DaggerBasePayActivityComponent implements BasePayActivityComponent {
  private DaggerBasePayActivityComponent(AppComponent appComponent, AppComponentRepo appComponentRepo) {

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(BasePayScreenActivity BasePayScreenActivity) {

  }

  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepo;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    /**
     * Calling build before both setters throws, because each requirement check fails on a
     * dependency that is still null.
     */
    public BasePayActivityComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerBasePayActivityComponent(appComponent, appComponentRepo);
    }
  }
}
