/*
 * Supplies a PayBy24PayActivity with its dependencies, taken from two parent components. The
 * Builder collects an AppComponent and an AppComponentRepo, and build() checks that both were
 * given. inject() then sets the activity's fields in a fixed order: the intent starter from
 * AppComponent, then a new CreditCardRepo, then a new PayBy24PayRepository. Both repositories
 * receive the API service from AppComponentRepo. Nothing is cached, so each inject call creates
 * its own repository instances.
 */
package com.fenritec.screens.payment.payby24pay;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.CreditCardRepo_Factory;
import com.fenritec.repository.CreditCardRepo_MembersInjector;
import com.fenritec.repository.PayBy24PayRepository;
import com.fenritec.repository.PayBy24PayRepository_Factory;
import com.fenritec.repository.QRShopRepoInterface_MembersInjector;
import com.fenritec.screens.payment.PaymentActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPayBy24PayComponent implements PayBy24PayComponent {
  private final AppComponentRepo appComponentRepo;

  private final AppComponent appComponent;

  private DaggerPayBy24PayComponent(AppComponent appComponent,
      AppComponentRepo appComponentRepoParam) {

    this.appComponent = appComponent;
    this.appComponentRepo = appComponentRepoParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call creates and wires a new CreditCardRepo, so every injected activity gets its own
   * instance.
   */
  private CreditCardRepo getCreditCardRepo() {
    return injectCreditCardRepo(CreditCardRepo_Factory.newInstance());
  }

  private PayBy24PayRepository getPayBy24PayRepository() {
    return injectPayBy24PayRepository(PayBy24PayRepository_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private CreditCardRepo injectCreditCardRepo(CreditCardRepo instance) {
    // If provideApiService returns null, checkNotNull throws a NullPointerException with this
    // message, so injection fails at once instead of leaving the repository without a service.
    CreditCardRepo_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private PayBy24PayActivity injectPayBy24PayActivity(PayBy24PayActivity instance) {
    PaymentActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    PaymentActivity_MembersInjector.injectCreditCardRepo(instance, getCreditCardRepo());
    PayBy24PayActivity_MembersInjector.injectPayBy24PayRepository(instance, getPayBy24PayRepository());
    return instance;
  }

  @CanIgnoreReturnValue
  private PayBy24PayRepository injectPayBy24PayRepository(PayBy24PayRepository instance) {
    // The API service is set through the QRShopRepoInterface injector, not through one belonging
    // to PayBy24PayRepository.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(PayBy24PayActivity payBy24PayActivity) {
    injectPayBy24PayActivity(payBy24PayActivity);
  }

  public static final class Builder {
    private AppComponentRepo appComponentRepo;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepoParam) {
      // A null argument is rejected here with a NullPointerException, before build is reached.
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepoParam);
      return this;
    }

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public PayBy24PayComponent build() {
      // If either setter was never called, checkBuilderRequirement throws an IllegalStateException
      // naming the missing class, and no component is created.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerPayBy24PayComponent(appComponent, appComponentRepo);
    }
  }
}
