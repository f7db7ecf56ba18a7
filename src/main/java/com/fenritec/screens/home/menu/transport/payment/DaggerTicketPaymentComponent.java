/*
 * Builds the dependencies of TicketPaymentActivity from two parent components. A Builder collects
 * an AppComponent and an AppComponentRepo, rejects nulls and missing values, and hands both to the
 * private constructor. When inject runs, each of the five repositories is created through its
 * factory, given an API service from appComponentRepo, and assigned to the activity along with the
 * intent starter from appComponent. Nothing is cached between calls, so every inject call produces
 * new repository instances. build must complete before inject can be reached.
 */
package com.fenritec.screens.home.menu.transport.payment;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.AddDeleteFavoriteRepository;
import com.fenritec.repository.AddDeleteFavoriteRepository_Factory;
import com.fenritec.repository.AddDeleteFavoriteRepository_MembersInjector;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.CreditCardRepo_Factory;
import com.fenritec.repository.CreditCardRepo_MembersInjector;
import com.fenritec.repository.PayTransportRepository;
import com.fenritec.repository.PayTransportRepository_Factory;
import com.fenritec.repository.QRShopRepoInterface_MembersInjector;
import com.fenritec.repository.SmsCheckDataHandler;
import com.fenritec.repository.SmsCheckDataHandler_Factory;
import com.fenritec.repository.SmsCheckDataHandler_MembersInjector;
import com.fenritec.repository.TransportSummaryRepository;
import com.fenritec.repository.TransportSummaryRepository_Factory;

import dagger.internal.Preconditions;

public final class DaggerTicketPaymentComponent implements TicketPaymentComponent {
  /**
   * Read only for the intent starter; every repository gets its API service from appComponentRepo
   * instead.
   */
  private final AppComponent appComponent;

  private final AppComponentRepo appComponentRepo;

  private DaggerTicketPaymentComponent(AppComponent appComponent,
      AppComponentRepo appComponentRepoParam) {

    this.appComponentRepo = appComponentRepoParam;
    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepo;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException here, so a missing parent is caught during
      // setup rather than later at inject time.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    public TicketPaymentComponent build() {
      // Both parents are mandatory: if either setter was never called, build throws
      // IllegalStateException naming the missing class.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerTicketPaymentComponent(appComponent, appComponentRepo);
    }
  }

  /**
   * Each getter makes a new instance on every call and stores it nowhere, so activities injected
   * by this component never share repositories.
   */
  private AddDeleteFavoriteRepository getAddDeleteFavoriteRepository() {
    return injectAddDeleteFavoriteRepository(AddDeleteFavoriteRepository_Factory.newInstance());
  }

  private CreditCardRepo getCreditCardRepo() {
    return injectCreditCardRepo(CreditCardRepo_Factory.newInstance());
  }

  private PayTransportRepository getPayTransportRepository() {
    return injectPayTransportRepository(PayTransportRepository_Factory.newInstance());

  }

  private SmsCheckDataHandler getSmsCheckDataHandler() {
    return injectSmsCheckDataHandler(SmsCheckDataHandler_Factory.newInstance());

  }

  private TransportSummaryRepository getTransportSummaryRepository() {
    return injectTransportSummaryRepository(TransportSummaryRepository_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private AddDeleteFavoriteRepository injectAddDeleteFavoriteRepository(
      AddDeleteFavoriteRepository instance) {
    // If the parent's provideApiService returns null, a NullPointerException is thrown here
    // instead of a null being stored in the repository.
    AddDeleteFavoriteRepository_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private CreditCardRepo injectCreditCardRepo(CreditCardRepo instance) {
    CreditCardRepo_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private PayTransportRepository injectPayTransportRepository(PayTransportRepository instance) {
    // This repository gets its API service through the QRShopRepoInterface members injector rather
    // than one of its own; TransportSummaryRepository is filled the same way.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private SmsCheckDataHandler injectSmsCheckDataHandler(SmsCheckDataHandler instance) {
    // Unlike the other four repositories, this one receives the service from provideApiServiceSc
    // rather than provideApiService.
    SmsCheckDataHandler_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiServiceSc(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private TicketPaymentActivity injectTicketPaymentActivity(TicketPaymentActivity instance) {
    // Each repository is built by its getter just before assignment; the intent starter comes from
    // appComponent and gets the same null check as the API services.
    TicketPaymentActivity_MembersInjector.injectRepository(instance, getPayTransportRepository());
    TicketPaymentActivity_MembersInjector.injectRepositorySummary(instance, getTransportSummaryRepository());
    TicketPaymentActivity_MembersInjector.injectRepositorySms(instance, getSmsCheckDataHandler());
    TicketPaymentActivity_MembersInjector.injectRepositoryAddDelFav(instance, getAddDeleteFavoriteRepository());
    TicketPaymentActivity_MembersInjector.injectCreditCardRepo(instance, getCreditCardRepo());
    TicketPaymentActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private TransportSummaryRepository injectTransportSummaryRepository(
      TransportSummaryRepository instance) {
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(TicketPaymentActivity qrParkingFragment) {
    injectTicketPaymentActivity(qrParkingFragment);
  }
}
