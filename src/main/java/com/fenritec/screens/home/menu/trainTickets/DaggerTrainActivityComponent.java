/*
 * Wires up TrainWebActivity from two parent components. The Builder must get both an AppComponent
 * and an AppComponentRepo before build() succeeds. inject() then fills the activity's fields in
 * this order: the intent starter from AppComponent, then a PayTrainRepository, then a
 * CreditCardRepo. Each repository is created new on every injection and is given the API service
 * from AppComponentRepo.
 */
package com.fenritec.screens.home.menu.trainTickets;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.CreditCardRepo_Factory;
import com.fenritec.repository.CreditCardRepo_MembersInjector;
import com.fenritec.repository.PayTrainRepository;
import com.fenritec.repository.PayTrainRepository_Factory;
import com.fenritec.repository.PayTrainRepository_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerTrainActivityComponent implements TrainActivityComponent {
  /**
   * Source of the IntentStarter put into the activity.
   */
  private final AppComponent appComponent;

  /**
   * Source of the API service that both repositories receive.
   */
  private final AppComponentRepo appComponentRepo;

  /**
   * Private, so it is reached only through Builder.build(), which has already rejected a missing
   * dependency.
   */
  private DaggerTrainActivityComponent(AppComponent appComponentParam,
      AppComponentRepo appComponentRepoParam) {
    this.appComponent = appComponentParam;
    this.appComponentRepo = appComponentRepoParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(TrainWebActivity activity) {
    injectTrainWebActivity(activity);
  }

  /**
   * If a parent component returns null, checkNotNull throws a NullPointerException with this
   * message and injection stops partway through.
   */
  @CanIgnoreReturnValue
  private TrainWebActivity injectTrainWebActivity(TrainWebActivity instance) {
    TrainWebActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    TrainWebActivity_MembersInjector.injectRepository(instance, getPayTrainRepository());
    TrainWebActivity_MembersInjector.injectCreditCardRepo(instance, getCreditCardRepo());
    return instance;
  }

  /**
   * Builds a fresh instance on every call, so two injected activities never share a
   * PayTrainRepository.
   */
  private PayTrainRepository getPayTrainRepository() {
    return injectPayTrainRepository(PayTrainRepository_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private PayTrainRepository injectPayTrainRepository(PayTrainRepository instance) {
    PayTrainRepository_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same pattern as getPayTrainRepository: a new CreditCardRepo for each call, with its API
   * service filled in before it is returned.
   */
  private CreditCardRepo getCreditCardRepo() {
    return injectCreditCardRepo(CreditCardRepo_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private CreditCardRepo injectCreditCardRepo(CreditCardRepo instance) {
    CreditCardRepo_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepo;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here at once, not at build(). Calling the setter again replaces the
      // earlier value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    /**
     * checkBuilderRequirement throws an IllegalStateException naming the class when either setter
     * was never called.
     */
    public TrainActivityComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerTrainActivityComponent(appComponent, appComponentRepo);
    }
  }
}
