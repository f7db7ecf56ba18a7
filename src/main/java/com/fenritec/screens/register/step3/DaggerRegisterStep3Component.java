/*
 * Implements the Dagger component that fills the injected fields of the third registration screen.
 * A Builder collects the app component and the repository component, and both are required; build
 * passes them to the private constructor. inject takes the API service from the repository
 * component and the intent starter from the app component, and checks each one for null. It also
 * creates a new RegisterPassHandler for every injection and sets the same API service on it.
 */
package com.fenritec.screens.register.step3;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.RegisterPassHandler;
import com.fenritec.repository.RegisterPassHandler_Factory;
import com.fenritec.repository.RegisterPassHandler_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerRegisterStep3Component implements RegisterStep3Component {
  /**
   * Supplies the API service to both the activity and each new RegisterPassHandler.
   */
  private final AppComponentRepo appComponentRepo;

  private final AppComponent appComponent;

  private DaggerRegisterStep3Component(AppComponent appComponentParam,
      AppComponentRepo appComponentRepoParam) {
    this.appComponentRepo = appComponentRepoParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is cached: every call builds and fills a fresh handler, so each injected activity gets
   * its own instance.
   */
  private RegisterPassHandler getRegisterPassHandler() {
    return injectRegisterPassHandler(RegisterPassHandler_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private RegisterPassHandler injectRegisterPassHandler(RegisterPassHandler instance) {
    // If the repository component returns null, this throws a NullPointerException carrying this
    // message.
    RegisterPassHandler_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private RegisterStep3Activity injectRegisterStep3Activity(RegisterStep3Activity instance) {
    RegisterStep3Activity_MembersInjector.injectRetrofitTransportTickets(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    // Every injection creates another handler, separate from the one given to any other activity.
    RegisterStep3Activity_MembersInjector.injectRepository(instance, getRegisterPassHandler());
    RegisterStep3Activity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(RegisterStep3Activity activity) {
    injectRegisterStep3Activity(activity);
  }

  /**
   * Both setters must be called before build, or build throws an IllegalStateException naming the
   * missing class.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepo;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws a NullPointerException here, at once, rather than at build time.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    public RegisterStep3Component build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerRegisterStep3Component(appComponent, appComponentRepo);
    }
  }
}
