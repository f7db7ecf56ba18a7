/*
 * Component implementation that injects a DiscountedTicketsEleviIntermActivity from two parent
 * components supplied through its Builder. build requires both an AppComponent and an
 * AppComponentRepo. On inject, the activity gets the intent starter and scan code holder straight
 * from AppComponent. It also gets a RegisterStudentRepository made for that call and given the API
 * service from AppComponentRepo. A null returned by any parent method throws before its field is
 * written, so the later fields stay unset.
 */
package com.fenritec.screens.home.menu.transport;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.QRShopRepoInterface_MembersInjector;
import com.fenritec.repository.RegisterStudentRepository;
import com.fenritec.repository.RegisterStudentRepository_Factory;

import dagger.internal.Preconditions;

public final class DaggerDiscountedTicketsEleviIntermComponent implements DiscountedTicketsEleviIntermComponent {
  private final AppComponentRepo appComponentRepo;

  private final AppComponent appComponent;

  private DaggerDiscountedTicketsEleviIntermComponent(AppComponent appComponentParam,
      AppComponentRepo appComponentRepoParam) {
    this.appComponent = appComponentParam;
    this.appComponentRepo = appComponentRepoParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DiscountedTicketsEleviIntermActivity activity) {
    injectDiscountedTicketsEleviIntermActivity(activity);
  }

  /**
   * Asks the factory for a repository on each call and sets its API service before returning it.
   * Nothing caches the result, so every injected activity gets its own.
   */
  private RegisterStudentRepository getRegisterStudentRepository() {
    return injectRegisterStudentRepository(RegisterStudentRepository_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private DiscountedTicketsEleviIntermActivity injectDiscountedTicketsEleviIntermActivity(
      DiscountedTicketsEleviIntermActivity instance) {
    // A null from the parent component throws NullPointerException here, with the given message,
    // before the field is written.
    DiscountedTicketsEleviIntermActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    DiscountedTicketsEleviIntermActivity_MembersInjector.injectScanCodeHolder(instance, Preconditions.checkNotNull(appComponent.scanCodeHolder(), "Cannot return null from a non-@Nullable component method"));
    DiscountedTicketsEleviIntermActivity_MembersInjector.injectRepositoryStudent(instance, getRegisterStudentRepository());
    return instance;
  }

  @CanIgnoreReturnValue
  private RegisterStudentRepository injectRegisterStudentRepository(
      RegisterStudentRepository instance) {
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponentRepo appComponentRepo;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      // A null argument is rejected at once, at the setter rather than at build.
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DiscountedTicketsEleviIntermComponent build() {
      // build throws IllegalStateException if either setter was never called, so both parents are
      // required.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerDiscountedTicketsEleviIntermComponent(appComponent, appComponentRepo);
    }
  }
}
