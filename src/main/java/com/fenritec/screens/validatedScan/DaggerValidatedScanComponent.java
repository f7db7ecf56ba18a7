/*
 * Builds the objects the validated-scan screen needs and fills the injected fields of
 * ValidatedScanActivity. The Builder collects an AppComponent and an AppComponentRepo, both
 * required and non-null, and build() hands them to the private constructor. inject() then writes
 * three fields in order: first a LogRequestRepository, built on each call and given the API
 * service from AppComponentRepo, then the intent starter and the scan code holder from
 * AppComponent. Each provided dependency is checked for null, so a provider that returns null
 * makes injection throw instead of leaving a field empty.
 */
package com.fenritec.screens.validatedScan;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.LogRequestRepository;
import com.fenritec.repository.LogRequestRepository_Factory;
import com.fenritec.repository.LogRequestRepository_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerValidatedScanComponent implements ValidatedScanComponent {
  private final AppComponentRepo appComponentRepo;

  private final AppComponent appComponent;

  private DaggerValidatedScanComponent(AppComponent appComponentParam,
      AppComponentRepo appComponentRepoParam) {
    this.appComponentRepo = appComponentRepoParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  // Creates a new repository on every call; nothing here caches it, so each injected activity gets
  // its own instance.
  private LogRequestRepository getLogRequestRepository() {
    return injectLogRequestRepository(LogRequestRepository_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private LogRequestRepository injectLogRequestRepository(LogRequestRepository instance) {
    // The API service comes from AppComponentRepo, not AppComponent; a null from
    // provideApiServiceSc throws NullPointerException with the message shown.
    LogRequestRepository_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiServiceSc(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private ValidatedScanActivity injectValidatedScanActivity(ValidatedScanActivity instance) {
    ValidatedScanActivity_MembersInjector.injectRepositoryLog(instance, getLogRequestRepository());
    ValidatedScanActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    ValidatedScanActivity_MembersInjector.injectScanCodeHolder(instance, Preconditions.checkNotNull(appComponent.scanCodeHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(ValidatedScanActivity instance) {
    injectValidatedScanActivity(instance);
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
     * Fails with an exception naming the missing class if either setter was not called before
     * build.
     */
    public ValidatedScanComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerValidatedScanComponent(appComponent, appComponentRepo);
    }
  }
}
