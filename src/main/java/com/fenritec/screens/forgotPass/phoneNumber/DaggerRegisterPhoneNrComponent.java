/*
 * Fills RegisterPhoneNrActivity's two injected fields for the forgot-password phone screen. The
 * builder collects an AppComponent and an AppComponentRepo, and build checks that both were given.
 * inject then sets the activity's IntentStarter from the AppComponent and a RegisterPassHandler
 * whose API service comes from the AppComponentRepo. Each inject call creates its own handler, so
 * two activities injected through one component do not share a handler.
 */
package com.fenritec.screens.forgotPass.phoneNumber;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.RegisterPassHandler;
import com.fenritec.repository.RegisterPassHandler_Factory;
import com.fenritec.repository.RegisterPassHandler_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerRegisterPhoneNrComponent implements RegisterPhoneNrComponent {
  /**
   * Parent components kept from the builder; each provides one dependency of the activity.
   */
  private final AppComponent appComponent;

  private final AppComponentRepo appComponentRepo;

  private DaggerRegisterPhoneNrComponent(AppComponent appComponentParam, AppComponentRepo appComponentRepoParam) {
    this.appComponent = appComponentParam;
    this.appComponentRepo = appComponentRepoParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call creates a new handler and fills its API service field before returning it.
   */
  private RegisterPassHandler getRegisterPassHandler() {
    return injectRegisterPassHandler(RegisterPassHandler_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private RegisterPassHandler injectRegisterPassHandler(RegisterPassHandler instance) {
    // checkNotNull fails at once with this message if the repo component hands back null for the
    // API service.
    RegisterPassHandler_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private RegisterPhoneNrActivity injectRegisterPhoneNrActivity(RegisterPhoneNrActivity instance) {
    // Sets intentStarter, then repository; nothing is cached here, so each value is fetched fresh
    // per inject call.
    RegisterPhoneNrActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    RegisterPhoneNrActivity_MembersInjector.injectRepository(instance, getRegisterPassHandler());
    return instance;
  }

  @Override
  public void inject(RegisterPhoneNrActivity activity) {
    injectRegisterPhoneNrActivity(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepo;

    private Builder() {
    }

    /**
     * Each setter rejects null at once, so a null parent fails here and not later in build.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    public RegisterPhoneNrComponent build() {
      // build throws IllegalStateException if either setter was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerRegisterPhoneNrComponent(appComponent, appComponentRepo);
    }
  }
}
