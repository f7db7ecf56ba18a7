/*
 * Implements BridgeTaxComponent: the Builder takes AppComponent and AppComponentRepo, both
 * required, and inject fills a BridgeTaxActivity with the intent starter from AppComponent plus a
 * new CreditCardRepo and a new ProcessProductRepo. Each repository is created through its factory
 * and then given the API service from AppComponentRepo before the activity gets it. Nothing is
 * cached between calls, so each inject builds fresh repositories while the intent starter comes
 * from whatever AppComponent returns.
 */
package com.fenritec.screens.home.menu.bridgetax;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.CreditCardRepo_Factory;
import com.fenritec.repository.CreditCardRepo_MembersInjector;
import com.fenritec.repository.ProcessProductRepo;
import com.fenritec.repository.ProcessProductRepo_Factory;
import com.fenritec.repository.QRShopRepoInterface_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBridgeTaxComponent implements BridgeTaxComponent {
  private final AppComponent appComponent;

  private final AppComponentRepo appComponentRepo;

  private DaggerBridgeTaxComponent(AppComponent appComponentParam,
      AppComponentRepo appComponentRepoParam) {
    this.appComponent = appComponentParam;
    this.appComponentRepo = appComponentRepoParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  private CreditCardRepo getCreditCardRepo() {
    // Builds a new CreditCardRepo on every call and sets its API service before returning it.
    return injectCreditCardRepo(CreditCardRepo_Factory.newInstance());
  }

  private ProcessProductRepo getProcessProductRepo() {
    return injectProcessProductRepo(ProcessProductRepo_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private BridgeTaxActivity injectBridgeTaxActivity(BridgeTaxActivity instance) {
    // checkNotNull throws NullPointerException with this message if the parent component returns
    // null, so the activity never receives a null intent starter.
    BridgeTaxActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    BridgeTaxActivity_MembersInjector.injectCreditCardRepo(instance, getCreditCardRepo());
    BridgeTaxActivity_MembersInjector.injectRepositoryProcessProduct(instance, getProcessProductRepo());
    return instance;
  }

  @CanIgnoreReturnValue
  private CreditCardRepo injectCreditCardRepo(CreditCardRepo instance) {
    CreditCardRepo_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private ProcessProductRepo injectProcessProductRepo(ProcessProductRepo instance) {
    // The API service is set through QRShopRepoInterface's injector, not one named for
    // ProcessProductRepo.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(BridgeTaxActivity activity) {
    injectBridgeTaxActivity(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepo;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected here at once, not later at build time.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    public BridgeTaxComponent build() {
      // Throws IllegalStateException if either dependency was never set on the builder.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerBridgeTaxComponent(appComponent, appComponentRepo);
    }
  }
}
