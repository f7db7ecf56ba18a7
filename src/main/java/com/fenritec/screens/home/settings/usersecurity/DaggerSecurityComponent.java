/*
 * Builds the injector for the security settings screen from two parent components. The Builder
 * collects an AppComponent and an AppComponentRepo, and build() refuses to continue if either was
 * never supplied. inject() then asks those parents for an event bus, an API service and an intent
 * starter, and writes each one into the matching SecurityFragment field through the static setters
 * of SecurityFragment_MembersInjector. The component holds no instances of its own, so the parents
 * are asked again on every injection.
 */
package com.fenritec.screens.home.settings.usersecurity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerSecurityComponent implements SecurityComponent {
  private final AppComponent appComponent;

  private final AppComponentRepo appComponentRepo;

  private DaggerSecurityComponent(AppComponent appComponentParam,
      AppComponentRepo appComponentRepoParam) {
    this.appComponent = appComponentParam;
    this.appComponentRepo = appComponentRepoParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SecurityFragment securityFragment) {
    injectSecurityFragment(securityFragment);
  }

  @CanIgnoreReturnValue
  private SecurityFragment injectSecurityFragment(SecurityFragment instance) {
    // If a parent returns null, this throws a NullPointerException carrying this message rather
    // than leaving the fragment field null.
    SecurityFragment_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    SecurityFragment_MembersInjector.injectRetrofitClient(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    SecurityFragment_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepo;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here at once. Calling a setter twice simply keeps the later value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    public SecurityComponent build() {
      // These checks throw IllegalStateException when a setter was never called, so a
      // half-configured builder cannot produce a component.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerSecurityComponent(appComponent, appComponentRepo);
    }
  }
}
