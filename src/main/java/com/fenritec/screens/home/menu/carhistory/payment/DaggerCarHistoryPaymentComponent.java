/*
 * Fills the dependency fields of a CarHistoryPaymentActivity from two parent components. A caller
 * passes both an AppComponent and an AppComponentRepo to Builder, calls build, and then calls
 * inject. inject makes a PayCarHistoryRepository and a CreditCardRepo from their factories and
 * gives each the api service from AppComponentRepo. It then sets both on the activity, along with
 * the intent starter from AppComponent. No repository is stored here, so every inject call runs
 * the whole chain again.
 */
package com.fenritec.screens.home.menu.carhistory.payment;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.CreditCardRepo_Factory;
import com.fenritec.repository.CreditCardRepo_MembersInjector;
import com.fenritec.repository.PayCarHistoryRepository;
import com.fenritec.repository.PayCarHistoryRepository_Factory;
import com.fenritec.repository.QRShopRepoInterface_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerCarHistoryPaymentComponent implements CarHistoryPaymentComponent {
  /**
   * Source of the api service that both repositories receive; it is set once by the constructor.
   */
  private final AppComponentRepo appComponentRepo;

  /**
   * Source of the intent starter that goes into the activity.
   */
  private final AppComponent appComponent;

  /**
   * Only Builder.build reaches this constructor, and only after it has checked that both parents
   * are present.
   */
  private DaggerCarHistoryPaymentComponent(AppComponent appComponentParam,
      AppComponentRepo appComponentRepoParam) {
    this.appComponentRepo = appComponentRepoParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Takes a repository from its factory, then fills its api service field before returning it;
   * nothing is kept, so each call starts over.
   */
  private CreditCardRepo getCreditCardRepo() {
    return injectCreditCardRepo(CreditCardRepo_Factory.newInstance());
  }

  private PayCarHistoryRepository getPayCarHistoryRepository() {
    return injectPayCarHistoryRepository(PayCarHistoryRepository_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private CarHistoryPaymentActivity injectCarHistoryPaymentActivity(
      CarHistoryPaymentActivity instance) {
    // Fields are set in this order, so if the intent starter check on the next line throws,
    // repositoryPay is already set and creditCardRepo is not.
    CarHistoryPaymentActivity_MembersInjector.injectRepositoryPay(instance, getPayCarHistoryRepository());
    // checkNotNull throws a NullPointerException with this message if AppComponent hands back
    // null.
    CarHistoryPaymentActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    CarHistoryPaymentActivity_MembersInjector.injectCreditCardRepo(instance, getCreditCardRepo());
    return instance;
  }

  @CanIgnoreReturnValue
  private CreditCardRepo injectCreditCardRepo(CreditCardRepo instance) {
    CreditCardRepo_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private PayCarHistoryRepository injectPayCarHistoryRepository(PayCarHistoryRepository instance) {
    // This repository's api service is set through the QRShopRepoInterface injector, not an
    // injector named for PayCarHistoryRepository.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(CarHistoryPaymentActivity activity) {
    // The activity is filled in place, and the returned reference is dropped.
    injectCarHistoryPaymentActivity(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepo;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here at once rather than later in build; calling the setter again
      // replaces the earlier value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    public CarHistoryPaymentComponent build() {
      // build throws, naming the missing class, if either setter was never called, so both parents
      // are required.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerCarHistoryPaymentComponent(appComponent, appComponentRepo);
    }
  }
}
