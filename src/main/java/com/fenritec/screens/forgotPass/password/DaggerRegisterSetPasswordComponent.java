/*
 * Builds the injector for RegisterSetPasswordActivity from two parent components, AppComponent and
 * AppComponentRepo, which are handed in through the Builder. build() will not run until both
 * parents are set. inject then gives the activity an IntentStarter taken from AppComponent and a
 * new RegisterPassHandler whose API service comes from AppComponentRepo. Only the two parent
 * references are kept between calls, so each inject call makes its own handler.
 */
package com.fenritec.screens.forgotPass.password;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.RegisterPassHandler;
import com.fenritec.repository.RegisterPassHandler_Factory;
import com.fenritec.repository.RegisterPassHandler_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerRegisterSetPasswordComponent implements RegisterSetPasswordComponent {
  private final AppComponentRepo appComponentRepo;

  private final AppComponent appComponent;

  private DaggerRegisterSetPasswordComponent(AppComponent appComponentParam,
      AppComponentRepo appComponentRepoParam) {
    this.appComponent = appComponentParam;
    this.appComponentRepo = appComponentRepoParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * No instance is cached here, so every call returns a new handler, already wired to the API
   * service.
   */
  private RegisterPassHandler getRegisterPassHandler() {
    return injectRegisterPassHandler(RegisterPassHandler_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private RegisterPassHandler injectRegisterPassHandler(RegisterPassHandler instance) {
    // A null from the parent's provideApiService fails here with a NullPointerException carrying
    // this message, before the handler can reach the activity.
    RegisterPassHandler_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private RegisterSetPasswordActivity injectRegisterSetPasswordActivity(
      RegisterSetPasswordActivity instance) {
    // The intent starter is set before the repository, and both come from this component, so the
    // activity never sees a half-built handler.
    RegisterSetPasswordActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    RegisterSetPasswordActivity_MembersInjector.injectRepository(instance, getRegisterPassHandler());
    return instance;
  }

  @Override
  public void inject(RegisterSetPasswordActivity activity) {
    injectRegisterSetPasswordActivity(activity);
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

    public RegisterSetPasswordComponent build() {
      // Each check throws IllegalStateException naming the missing class, so a builder with a
      // parent never set fails here rather than later during injection.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerRegisterSetPasswordComponent(appComponent, appComponentRepo);
    }
  }
}
