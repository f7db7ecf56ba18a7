/*
 * Supplies PersonalDataActivity's two injected fields from two parent components. The Builder
 * collects both parents, rejecting null arguments, and build refuses to run until both are set. On
 * each inject call a new UpdateMyAccountRepository is created and given its API service from
 * AppComponentRepo. That repository and AppComponent's IntentStarter are then written into the
 * activity through the static helpers of PersonalDataActivity_MembersInjector. Nothing is cached,
 * so every injected activity gets its own repository.
 */
package com.fenritec.screens.home.settings.myAccount.profile.personalData;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.QRShopRepoInterface_MembersInjector;
import com.fenritec.repository.UpdateMyAccountRepository;
import com.fenritec.repository.UpdateMyAccountRepository_Factory;

import dagger.internal.Preconditions;

public final class DaggerPersonalDataComponent implements PersonalDataComponent {
  private final AppComponentRepo appComponentRepo;

  private final AppComponent appComponent;

  private DaggerPersonalDataComponent(AppComponent appComponent,
      AppComponentRepo appComponentRepoParam) {
    this.appComponentRepo = appComponentRepoParam;
    this.appComponent = appComponent;

  }

  public static Builder builder() {
    return new Builder();
  }

  @CanIgnoreReturnValue
  private UpdateMyAccountRepository injectUpdateMyAccountRepository(
      UpdateMyAccountRepository instance) {
    // checkNotNull throws a NullPointerException with this message if the parent returns null, so
    // a missing API service fails here at injection time instead of on the first request.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private UpdateMyAccountRepository getUpdateMyAccountRepository() {
    // A fresh repository is built on every call; the component holds no shared repository between
    // activities.
    return injectUpdateMyAccountRepository(UpdateMyAccountRepository_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private PersonalDataActivity injectPersonalDataActivity(PersonalDataActivity instance) {
    PersonalDataActivity_MembersInjector.injectRepository(instance, getUpdateMyAccountRepository());
    // The IntentStarter comes from AppComponent, while the repository's service comes from
    // AppComponentRepo, so both parents must be supplied to the builder.
    PersonalDataActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(PersonalDataActivity personalDataActivity) {
    injectPersonalDataActivity(personalDataActivity);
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

    public PersonalDataComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when its setter was
      // never called, so a half-configured builder cannot produce a component.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerPersonalDataComponent(appComponent, appComponentRepo);
    }
  }
}
