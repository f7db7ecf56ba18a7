/*
 * Dagger component implementation that injects the registration step 1 activity from two parent
 * components: AppComponent supplies the intent starter and AppComponentRepo supplies the API
 * service. The Builder must receive both before build. Each inject call reads both values afresh
 * and sets them through the activity's members injector.
 */
package com.fenritec.screens.register.step1;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerRegisterStep1Component implements RegisterStep1Component {
  private final AppComponent appComponent;

  private final AppComponentRepo appComponentRepo;

  private DaggerRegisterStep1Component(AppComponent appComponentParam,
      AppComponentRepo appComponentRepoParam) {
    this.appComponent = appComponentParam;
    this.appComponentRepo = appComponentRepoParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(RegisterStep1Activity registerStep1Activity) {
    injectRegisterStep1Activity(registerStep1Activity);
  }

  @CanIgnoreReturnValue
  private RegisterStep1Activity injectRegisterStep1Activity(
      RegisterStep1Activity instance) {
    // Each parent method must return non-null; a null result throws NullPointerException with this
    // message rather than leaving the activity field unset.
    RegisterStep1Activity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    RegisterStep1Activity_MembersInjector.injectRetrofitClient(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepo;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Passing null throws NullPointerException immediately, before build is reached.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    /**
     * Either dependency left unset makes build throw IllegalStateException naming the missing
     * class, with AppComponent checked first.
     */
    public RegisterStep1Component build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerRegisterStep1Component(appComponent, appComponentRepo);
    }
  }
}
