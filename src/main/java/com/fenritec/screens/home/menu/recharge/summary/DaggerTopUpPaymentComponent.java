/*
 * Fills a TopUpPaymentActivity's dependency fields from two parent components, AppComponent and
 * AppComponentRepo. For each repository the activity needs, it takes a new instance from that
 * repository's factory and sets its API service from AppComponentRepo, then writes all eight
 * values into the activity. The Builder must receive both parents before build succeeds. The built
 * component only stores them and reads from them when inject runs.
 */
package com.fenritec.screens.home.menu.recharge.summary;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.AddDeleteFavoriteRepository;
import com.fenritec.repository.AddDeleteFavoriteRepository_Factory;
import com.fenritec.repository.AddDeleteFavoriteRepository_MembersInjector;
import com.fenritec.repository.CheckOfferPrepay;
import com.fenritec.repository.CheckOfferPrepay_Factory;
import com.fenritec.repository.CheckOfferPrepay_MembersInjector;
import com.fenritec.repository.ConfirmRechargeRepository;
import com.fenritec.repository.ConfirmRechargeRepository_Factory;
import com.fenritec.repository.ConfirmRechargeRepository_MembersInjector;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.CreditCardRepo_Factory;
import com.fenritec.repository.CreditCardRepo_MembersInjector;
import com.fenritec.repository.PayWeReloadRepository;
import com.fenritec.repository.PayWeReloadRepository_Factory;
import com.fenritec.repository.QRShopRepoInterface_MembersInjector;
import com.fenritec.repository.RechargeIntPayRepository;
import com.fenritec.repository.RechargeIntPayRepository_Factory;
import com.fenritec.repository.RechargeIntPayRepository_MembersInjector;
import com.fenritec.repository.RechargePayRepository;
import com.fenritec.repository.RechargePayRepository_Factory;
import com.fenritec.repository.RechargePayRepository_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerTopUpPaymentComponent implements TopUpPaymentComponent {
  /**
   * Source of the two API services: provideApiService goes to the favorite, credit card and
   * WeReload repositories, and provideApiServiceSc goes to the check-offer, confirm, int-pay and
   * pay repositories. Swapping one call for the other silently gives a repository the other
   * service.
   */
  private final AppComponentRepo appComponentRepo;

  /**
   * Used for one thing only: supplying the IntentStarter written into the activity.
   */
  private final AppComponent appComponent;

  /**
   * Reached only through Builder.build, which has already checked that both arguments are set. The
   * parameter order differs from the field order, but each argument is assigned by name.
   */
  private DaggerTopUpPaymentComponent(AppComponent appComponent,
      AppComponentRepo appComponentRepoParam) {
    this.appComponentRepo = appComponentRepoParam;
    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each get method follows the same pattern: a fresh instance from the factory, then its inject
   * method sets the API service. Two inject calls therefore never share a repository object.
   */
  private AddDeleteFavoriteRepository getAddDeleteFavoriteRepository() {
    return injectAddDeleteFavoriteRepository(AddDeleteFavoriteRepository_Factory.newInstance());
  }

  private CheckOfferPrepay getCheckOfferPrepay() {
    return injectCheckOfferPrepay(CheckOfferPrepay_Factory.newInstance());
  }

  private ConfirmRechargeRepository getConfirmRechargeRepository() {
    return injectConfirmRechargeRepository(ConfirmRechargeRepository_Factory.newInstance());
  }

  private CreditCardRepo getCreditCardRepo() {
    return injectCreditCardRepo(CreditCardRepo_Factory.newInstance());
  }

  private PayWeReloadRepository getPayWeReloadRepository() {
    return injectPayWeReloadRepository(PayWeReloadRepository_Factory.newInstance());
  }

  private RechargeIntPayRepository getRechargeIntPayRepository() {
    return injectRechargeIntPayRepository(RechargeIntPayRepository_Factory.newInstance());
  }

  private RechargePayRepository getRechargePayRepository() {
    return injectRechargePayRepository(RechargePayRepository_Factory.newInstance());
  }

  /**
   * The instance is changed in place and also returned, so the get methods can return the call's
   * result directly. A null API service from the parent fails here with a NullPointerException
   * carrying the message below, at injection time rather than at build time.
   */
  @CanIgnoreReturnValue
  private AddDeleteFavoriteRepository injectAddDeleteFavoriteRepository(
      AddDeleteFavoriteRepository instance) {
    AddDeleteFavoriteRepository_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private CheckOfferPrepay injectCheckOfferPrepay(CheckOfferPrepay instance) {
    CheckOfferPrepay_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiServiceSc(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private ConfirmRechargeRepository injectConfirmRechargeRepository(
      ConfirmRechargeRepository instance) {
    ConfirmRechargeRepository_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiServiceSc(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private CreditCardRepo injectCreditCardRepo(CreditCardRepo instance) {
    CreditCardRepo_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private PayWeReloadRepository injectPayWeReloadRepository(PayWeReloadRepository instance) {
    // Unlike the other repositories, the API service is written through
    // QRShopRepoInterface_MembersInjector, whose method accepts the PayWeReloadRepository
    // instance.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private RechargeIntPayRepository injectRechargeIntPayRepository(RechargeIntPayRepository instance) {
    RechargeIntPayRepository_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiServiceSc(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private RechargePayRepository injectRechargePayRepository(RechargePayRepository instance) {
    RechargePayRepository_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiServiceSc(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each argument is built before its field is written, so a failure leaves the fields set so far
   * in place. For example, if provideApiServiceSc returns null, the first call,
   * getConfirmRechargeRepository, throws before any activity field is assigned.
   */
  @CanIgnoreReturnValue
  private TopUpPaymentActivity injectTopUpPaymentActivity(TopUpPaymentActivity instance) {
    TopUpPaymentActivity_MembersInjector.injectRepository(instance, getConfirmRechargeRepository());
    TopUpPaymentActivity_MembersInjector.injectRepositoryPay(instance, getRechargePayRepository());
    TopUpPaymentActivity_MembersInjector.injectRepositoryWeReload(instance, getPayWeReloadRepository());
    TopUpPaymentActivity_MembersInjector.injectRepositoryIntPay(instance, getRechargeIntPayRepository());
    TopUpPaymentActivity_MembersInjector.injectRepositoryCheckOffer(instance, getCheckOfferPrepay());
    // Checked for null the same way as the API services, so a null IntentStarter stops injection
    // at this step, after the first five fields are set.
    TopUpPaymentActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    TopUpPaymentActivity_MembersInjector.injectRepositoryAddDelFav(instance, getAddDeleteFavoriteRepository());
    TopUpPaymentActivity_MembersInjector.injectCreditCardRepo(instance, getCreditCardRepo());
    return instance;
  }

  /**
   * Must run before the activity touches any of the injected fields, which stay null until then.
   */
  @Override
  public void inject(TopUpPaymentActivity activity) {
    injectTopUpPaymentActivity(activity);
  }

  /**
   * Collects both parents. Each setter rejects null at once with a NullPointerException, and
   * calling a setter twice keeps the last value.
   */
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
     * Throws IllegalStateException if either parent was never set, checking appComponent first.
     * Otherwise each call returns a new component around the same two parents.
     */
    public TopUpPaymentComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerTopUpPaymentComponent(appComponent, appComponentRepo);
    }
  }
}
