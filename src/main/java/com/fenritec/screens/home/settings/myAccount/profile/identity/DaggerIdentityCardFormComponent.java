/*
 * Builds the dependencies of the identity card form activity from two parent components and
 * injects them. The Builder must receive both parents before build() is called. Each inject call
 * creates a fresh RCATravelDataHandler and hands it the API service from the repository component.
 * It then sets that handler and the app component's intent starter on the activity. No handler is
 * cached, so every injection gets a new one.
 */
package com.fenritec.screens.home.settings.myAccount.profile.identity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.RCATravelDataHandler;
import com.fenritec.repository.RCATravelDataHandler_Factory;
import com.fenritec.repository.RCATravelDataHandler_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerIdentityCardFormComponent implements IdentityCardFormComponent {
  private final AppComponentRepo appComponentRepo;

  private final AppComponent appComponent;

  private DaggerIdentityCardFormComponent(AppComponent appComponentParam,
      AppComponentRepo appComponentRepoParam) {
    this.appComponentRepo = appComponentRepoParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call returns a new handler, and no instance is kept between calls.
   */
  private RCATravelDataHandler getRCATravelDataHandler() {
    return injectRCATravelDataHandler(RCATravelDataHandler_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private RCATravelDataHandler injectRCATravelDataHandler(RCATravelDataHandler instance) {
    // Throws NullPointerException with the given message if the repository component returns null
    // for the API service.
    RCATravelDataHandler_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private IdentityCardFormActivity injectIdentityCardFormActivity(
      IdentityCardFormActivity instance) {
    IdentityCardFormActivity_MembersInjector.injectRepository(instance, getRCATravelDataHandler());
    // The intent starter comes from the app component and is null-checked in the same way as the
    // API service.
    IdentityCardFormActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(IdentityCardFormActivity activity) {
    injectIdentityCardFormActivity(activity);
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
     * Throws IllegalStateException naming the missing class if either parent was never set. The
     * two setters already reject null arguments.
     */
    public IdentityCardFormComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerIdentityCardFormComponent(appComponent, appComponentRepo);
    }
  }
}
