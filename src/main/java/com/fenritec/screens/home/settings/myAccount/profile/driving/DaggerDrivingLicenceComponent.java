/*
 * Builds the injector for DrivingLicenceActivity. The Builder collects an AppComponent and an
 * AppComponentRepo. inject gives the activity a new RCATravelDataHandler, whose API service comes
 * from the repo component, plus the IntentStarter from the app component. Both parent components
 * are held for the component's lifetime and queried again on every inject call.
 */
package com.fenritec.screens.home.settings.myAccount.profile.driving;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.RCATravelDataHandler;
import com.fenritec.repository.RCATravelDataHandler_Factory;
import com.fenritec.repository.RCATravelDataHandler_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("unused")
public final class DaggerDrivingLicenceComponent implements DrivingLicenceComponent {
  private final AppComponentRepo appComponentRepo;

  private final AppComponent appComponent;

  private DaggerDrivingLicenceComponent(
      AppComponent appComponentParam, AppComponentRepo appComponentRepoParam) {
    this.appComponentRepo = appComponentRepoParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Keeps no cached instance: each call gets a handler from the factory and injects it, so every
   * injected activity receives its own handler.
   */
  private RCATravelDataHandler getRCATravelDataHandler() {
    return injectRCATravelDataHandler(RCATravelDataHandler_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private DrivingLicenceActivity injectDrivingLicenceActivity(DrivingLicenceActivity instance) {
    // The repository is set before intentStarter. If the repo component returns a null API
    // service, the NullPointerException is thrown while building the handler, so neither field
    // gets set.
    DrivingLicenceActivity_MembersInjector.injectRepository(instance, getRCATravelDataHandler());
    DrivingLicenceActivity_MembersInjector.injectIntentStarter(
        instance,
        Preconditions.checkNotNull(
            appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private RCATravelDataHandler injectRCATravelDataHandler(RCATravelDataHandler instance) {
    RCATravelDataHandler_MembersInjector.injectQrShopApiService(
        instance,
        Preconditions.checkNotNull(
            appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(DrivingLicenceActivity activity) {
    injectDrivingLicenceActivity(activity);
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
     * Throws if either setter was skipped. The setters themselves reject null, so both parents are
     * non-null once build returns.
     */
    public DrivingLicenceComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerDrivingLicenceComponent(appComponent, appComponentRepo);
    }
  }
}
