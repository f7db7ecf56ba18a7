/*
 * Supplies a PersonalInsuranceActivity with its dependencies, drawn from two parent components. A
 * caller gets a Builder, sets both AppComponent and AppComponentRepo, and builds the component.
 * Then inject sets the activity's intent starter from AppComponent and hands it a new
 * CreditCardRepo and a new InsuranceRepository. Each repository receives the API service from
 * AppComponentRepo. Nothing is cached, so each inject call creates fresh repository instances.
 */
package com.fenritec.screens.home.menu.insurance;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.CreditCardRepo_Factory;
import com.fenritec.repository.CreditCardRepo_MembersInjector;
import com.fenritec.repository.InsuranceRepository;
import com.fenritec.repository.InsuranceRepository_Factory;
import com.fenritec.repository.QRShopRepoInterface_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPersonalInsuranceActivityComponent implements PersonalInsuranceActivityComponent {
  private final AppComponent appComponent;

  private final AppComponentRepo appComponentRepo;

  private DaggerPersonalInsuranceActivityComponent(AppComponent appComponentParam,
      AppComponentRepo appComponentRepoParam) {
    this.appComponent = appComponentParam;
    this.appComponentRepo = appComponentRepoParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Unscoped, so every call returns a new, separately injected CreditCardRepo.
   */
  private CreditCardRepo getCreditCardRepo() {
    return injectCreditCardRepo(CreditCardRepo_Factory.newInstance());
  }

  private InsuranceRepository getInsuranceRepository() {
    return injectInsuranceRepository(InsuranceRepository_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private CreditCardRepo injectCreditCardRepo(CreditCardRepo instance) {
    // If AppComponentRepo returns a null API service, checkNotNull throws a NullPointerException
    // with this message instead of leaving the field null.
    CreditCardRepo_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private InsuranceRepository injectInsuranceRepository(InsuranceRepository instance) {
    // The API service is set through QRShopRepoInterface_MembersInjector, not through an
    // InsuranceRepository-specific injector.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private PersonalInsuranceActivity injectPersonalInsuranceActivity(PersonalInsuranceActivity instance) {
    // The intent starter is checked first, so a null from appComponent throws before any field of
    // the activity is set.
    PersonalInsuranceActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    PersonalInsuranceActivity_MembersInjector.injectCreditCardRepo(instance, getCreditCardRepo());
    PersonalInsuranceActivity_MembersInjector.injectInsuranceRepository(instance, getInsuranceRepository());
    return instance;
  }

  @Override
  public void inject(PersonalInsuranceActivity activity) {
    injectPersonalInsuranceActivity(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepo;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected here at once, and a repeated call keeps only the last value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    public PersonalInsuranceActivityComponent build() {
      // This throws IllegalStateException if either setter was never called, so both parents must
      // be set before build.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerPersonalInsuranceActivityComponent(appComponent, appComponentRepo);
    }
  }
}
