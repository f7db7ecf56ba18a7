/*
 * Builds the SettingsComponent and fills SettingsFragment's injected fields. The Builder must
 * receive both parent components before build. inject then takes IntentStarter and EventBus from
 * AppComponent, and builds a GetUserInfoRepository and a FingerPrintRepository, each given the API
 * service from AppComponentRepo. No field caches a repository, so every inject call builds its own
 * pair.
 */
package com.fenritec.screens.home.settings;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.FingerPrintRepository;
import com.fenritec.repository.FingerPrintRepository_Factory;
import com.fenritec.repository.FingerPrintRepository_MembersInjector;
import com.fenritec.repository.GetUserInfoRepository;
import com.fenritec.repository.GetUserInfoRepository_Factory;
import com.fenritec.repository.GetUserInfoRepository_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerSettingsComponent implements SettingsComponent {
  // Parent that supplies IntentStarter and EventBus; it is never null, since the Builder rejects
  // null and build requires it to be set.
  private final AppComponent appComponent;

  private final AppComponentRepo appComponentRepo;

  private DaggerSettingsComponent(AppComponent appComponentParam,
      AppComponentRepo appComponentRepoParam) {
    this.appComponent = appComponentParam;
    this.appComponentRepo = appComponentRepoParam;


  }

  public static Builder builder() {
    return new Builder();
  }

  // Gets an instance from the factory's newInstance and sets its API service before returning it;
  // no field keeps the result, so nothing here reuses it.
  private FingerPrintRepository getFingerPrintRepository() {
    return injectFingerPrintRepository(FingerPrintRepository_Factory.newInstance());
  }

  private GetUserInfoRepository getGetUserInfoRepository() {
    return injectGetUserInfoRepository(GetUserInfoRepository_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private FingerPrintRepository injectFingerPrintRepository(FingerPrintRepository instance) {
    // A null API service from AppComponentRepo fails here with a NullPointerException carrying
    // this message, instead of leaving the field unset.
    FingerPrintRepository_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private GetUserInfoRepository injectGetUserInfoRepository(GetUserInfoRepository instance) {
    GetUserInfoRepository_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    // The two AppComponent values are null-checked like the API service, and the helpers above
    // build both repositories again on each call.
    SettingsFragment_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    SettingsFragment_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    SettingsFragment_MembersInjector.injectRepository(instance, getGetUserInfoRepository());
    SettingsFragment_MembersInjector.injectRepositoryFingerPrint(instance, getFingerPrintRepository());
    return instance;
  }

  @Override
  public void inject(SettingsFragment fragment) {
    injectSettingsFragment(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepo;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected at once, so a field that has been set is never null.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    public SettingsComponent build() {
      // Each requirement throws IllegalStateException if its setter was never called; both must be
      // set, in either order.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerSettingsComponent(appComponent, appComponentRepo);
    }
  }
}
