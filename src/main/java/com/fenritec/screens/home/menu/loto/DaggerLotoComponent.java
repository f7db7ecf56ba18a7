/*
 * Dagger-style component that wires a LotoWebActivity from two parent components: AppComponent
 * supplies the intent starter and AppComponentRepo supplies the API service. Callers get it
 * through builder(), set both parents, call build(), then pass each activity to inject, which
 * fills three fields in turn. Each repository is created fresh on every injection and receives its
 * API service before it is assigned.
 */
package com.fenritec.screens.home.menu.loto;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.CreditCardRepo_Factory;
import com.fenritec.repository.CreditCardRepo_MembersInjector;
import com.fenritec.repository.LotoRepository;
import com.fenritec.repository.LotoRepository_Factory;
import com.fenritec.repository.QRShopRepoInterface_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLotoComponent implements LotoComponent {
  private final AppComponent appComponent;

  private final AppComponentRepo appComponentRepo;

  private DaggerLotoComponent(AppComponent appComponent, AppComponentRepo appComponentRepo) {

    this.appComponent = appComponent;
    this.appComponentRepo = appComponentRepo;

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void  inject(LotoWebActivity lotoWebActivity) {
    injectLotoWebActivity(lotoWebActivity);
  }

    /**
     * Builds a new CreditCardRepo on every call and wires its API service before returning it;
     * nothing is cached between injections.
     */
    private CreditCardRepo getCreditCardRepo() {
      return injectCreditCardRepo(CreditCardRepo_Factory.newInstance());
    }

    private LotoRepository getLotoRepository() {
      return injectLotoRepository(LotoRepository_Factory.newInstance());
    }

    @CanIgnoreReturnValue
  private CreditCardRepo injectCreditCardRepo(CreditCardRepo instance) {
    // checkNotNull turns a null API service from the parent into a NullPointerException with this
    // message, so the repository is never returned with an unset service.
    CreditCardRepo_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private LotoRepository injectLotoRepository(LotoRepository instance) {
      // The API service is set through the QRShopRepoInterface injector rather than an injector
      // named for LotoRepository.
      QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private LotoWebActivity injectLotoWebActivity(LotoWebActivity instance) {
    LotoWebActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    LotoWebActivity_MembersInjector.injectRepository(instance, getLotoRepository());
      LotoWebActivity_MembersInjector.injectCreditCardRepo(instance, getCreditCardRepo());
    return instance;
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
     * Throws IllegalStateException if either parent was never set; the setters already reject
     * null, so both fields are non-null once these checks pass.
     */
    public LotoComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerLotoComponent(appComponent, appComponentRepo);
    }
  }
}
