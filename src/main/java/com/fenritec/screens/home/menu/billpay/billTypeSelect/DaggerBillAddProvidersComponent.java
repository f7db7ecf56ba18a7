/*
 * Builds and injects BillAddProvidersActivity's dependencies. The Builder requires AppComponent
 * and AppComponentRepo, and build throws if either one was not set. Each inject call creates a new
 * BillPayAddProviderRepository, fills its API service, app repository and transactions repository
 * from AppComponentRepo, and then sets it on the activity together with AppComponent's
 * intentStarter.
 */
package com.fenritec.screens.home.menu.billpay.billTypeSelect;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.BillPayAddProviderRepository;
import com.fenritec.repository.BillPayAddProviderRepository_Factory;
import com.fenritec.repository.BillPayAddProviderRepository_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBillAddProvidersComponent implements BillAddProvidersComponent {
  private final AppComponent appComponent;

  private final AppComponentRepo appComponentRepo;

  private DaggerBillAddProvidersComponent(AppComponent appComponent,
      AppComponentRepo appComponentRepoParam) {
    this.appComponent = appComponent;
    this.appComponentRepo = appComponentRepoParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BillPayAddProviderRepository getBillPayAddProviderRepository() {
    // Nothing is cached here, so every call returns a new repository instance.
    return injectBillPayAddProviderRepository(BillPayAddProviderRepository_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private BillPayAddProviderRepository injectBillPayAddProviderRepository(
      BillPayAddProviderRepository instance) {
    // checkNotNull throws with the given message if a provide method returns null, so injection
    // stops before any null field is set.
    BillPayAddProviderRepository_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    BillPayAddProviderRepository_MembersInjector.injectAppDataDao(instance, Preconditions.checkNotNull(appComponentRepo.providesAppRepository(), "Cannot return null from a non-@Nullable component method"));
    BillPayAddProviderRepository_MembersInjector.injectDatabaseTransactionsRepository(instance, Preconditions.checkNotNull(appComponentRepo.providesDatabaseTransactionsRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private BillAddProvidersActivity injectBillAddProvidersActivity(BillAddProvidersActivity instance) {
    BillAddProvidersActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    // The IntentStarter is set first and the repository second, matching the order in the members
    // injector.
    BillAddProvidersActivity_MembersInjector.injectRepository(instance, getBillPayAddProviderRepository());
    return instance;
  }

  @Override
  public void inject(BillAddProvidersActivity billAddProvidersActivity) {
    injectBillAddProvidersActivity(billAddProvidersActivity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepo;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws here rather than later in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    public BillAddProvidersComponent build() {
      // Throws if either setter was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerBillAddProvidersComponent(appComponent, appComponentRepo);
    }
  }
}
