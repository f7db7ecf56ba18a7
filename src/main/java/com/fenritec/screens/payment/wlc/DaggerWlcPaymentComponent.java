/*
 * Builds the WLC payment screen's dependency graph. The Builder collects an AppComponent and an
 * AppComponentRepo, build() checks that both were set, and inject() fills the activity's fields.
 * The intent starter comes from AppComponent, and both repositories get their API service from
 * AppComponentRepo. Calls must go in the order builder(), both setters, build(), then
 * inject(activity).
 */
package com.fenritec.screens.payment.wlc;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.CreditCardRepo_Factory;
import com.fenritec.repository.CreditCardRepo_MembersInjector;
import com.fenritec.repository.QRShopRepoInterface_MembersInjector;
import com.fenritec.repository.WlcRepository;
import com.fenritec.repository.WlcRepository_Factory;
import com.fenritec.screens.payment.PaymentActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerWlcPaymentComponent implements WlcPaymentComponent {
  private final AppComponent appComponent;

  private final AppComponentRepo appComponentRepo;

  private DaggerWlcPaymentComponent(AppComponent appComponent,
      AppComponentRepo appComponentRepo) {
    this.appComponent = appComponent;
    this.appComponentRepo = appComponentRepo;
  }

  public static Builder builder() {
    return new Builder();
  }

  @CanIgnoreReturnValue
  private WlcPaymentActivity injectWlcPaymentActivity(WlcPaymentActivity instance) {
    // Base-class fields are set before the subclass field. If intentStarter() returns null,
    // checkNotNull throws with the given message instead of injecting null.
    PaymentActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    PaymentActivity_MembersInjector.injectCreditCardRepo(instance, getCreditCardRepo());
    WlcPaymentActivity_MembersInjector.injectWlcRepository(instance, getWlcRepository());
    return instance;
  }

  private CreditCardRepo getCreditCardRepo() {
    // Nothing is cached here: each call asks the factory for a repository and injects it, so two
    // inject() calls give two separate CreditCardRepo objects.
    return injectCreditCardRepo(CreditCardRepo_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private CreditCardRepo injectCreditCardRepo(CreditCardRepo instance) {
    CreditCardRepo_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private WlcRepository getWlcRepository() {
    // Like getCreditCardRepo, this builds and injects a new WlcRepository on each call.
    return injectWlcRepository(WlcRepository_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private WlcRepository injectWlcRepository(WlcRepository instance) {
    // The API service is set through the injector of QRShopRepoInterface rather than one named for
    // WlcRepository.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(WlcPaymentActivity activity) {
    injectWlcPaymentActivity(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepo;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here at once, not later in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    public WlcPaymentComponent build() {
      // build() throws if either setter was skipped, because the component cannot supply the
      // other's dependencies.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerWlcPaymentComponent(appComponent, appComponentRepo);
    }
  }
}
