/*
 * Implements CarRegistrationComponent. Its builder requires both parent components. inject sets
 * the activity's repository to a new RCATravelDataHandler, whose API service comes from
 * AppComponentRepo, and its intentStarter to the one from AppComponent.
 */
package com.fenritec.screens.home.settings.myAccount.vehicles;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.RCATravelDataHandler;
import com.fenritec.repository.RCATravelDataHandler_Factory;
import com.fenritec.repository.RCATravelDataHandler_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerCarRegistrationComponent implements CarRegistrationComponent {
  private final AppComponent appComponent;

  private final AppComponentRepo appComponentRepo;

  private DaggerCarRegistrationComponent(AppComponent appComponentParam,
      AppComponentRepo appComponentRepoParam) {
    this.appComponent = appComponentParam;
    this.appComponentRepo = appComponentRepoParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(CarRegistrationActivity carRegistrationActivity) {
    injectCarRegistrationActivity(carRegistrationActivity);
  }

  /**
   * No instance is cached, so each injected activity gets its own handler, built with the factory
   * and then member-injected.
   */
  private RCATravelDataHandler getRCATravelDataHandler() {
    return injectRCATravelDataHandler(RCATravelDataHandler_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private CarRegistrationActivity injectCarRegistrationActivity(CarRegistrationActivity instance) {
    CarRegistrationActivity_MembersInjector.injectRepository(instance, getRCATravelDataHandler());
    // checkNotNull throws NullPointerException with this message if AppComponent returns null for
    // intentStarter.
    CarRegistrationActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private RCATravelDataHandler injectRCATravelDataHandler(RCATravelDataHandler instance) {
    // The handler's only injected member here is the API service from AppComponentRepo, which must
    // not be null.
    RCATravelDataHandler_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepo;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws at once, in the setter rather than in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if either setter was never called, so
     * both parent components are required.
     */
    public CarRegistrationComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerCarRegistrationComponent(appComponent, appComponentRepo);
    }
  }
}
