/*
 * Implements BillPayComponent: a Builder collects the required AppComponent and AppComponentRepo,
 * and inject fills a BillPayActivity from them. The activity's IntentStarter and EventBus come
 * straight from AppComponent, while a BillPayRepository and a CreditCardRepo are built on the spot
 * and have their own fields filled from AppComponentRepo. Nothing is cached, so every inject call
 * creates new repository instances.
 */
package com.fenritec.screens.home.menu.billpay;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.BillPayRepository;
import com.fenritec.repository.BillPayRepository_Factory;
import com.fenritec.repository.BillPayRepository_MembersInjector;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.CreditCardRepo_Factory;
import com.fenritec.repository.CreditCardRepo_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerBillPayComponent implements BillPayComponent {
  private final AppComponent appComponent;

  private final AppComponentRepo appComponentRepo;

  private DaggerBillPayComponent(AppComponent appComponentParam,
      AppComponentRepo appComponentRepoParam) {
    this.appComponent = appComponentParam;
    this.appComponentRepo = appComponentRepoParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  // Creates a new repository on each call and fills its three injected fields from
  // AppComponentRepo before returning it.
  private BillPayRepository getBillPayRepository() {
    return injectBillPayRepository(BillPayRepository_Factory.newInstance());
  }

  private CreditCardRepo getCreditCardRepo() {
    return injectCreditCardRepo(CreditCardRepo_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private BillPayActivity injectBillPayActivity(BillPayActivity instance) {
    // Each dependency method result is null-checked, so a null from AppComponent throws a
    // NullPointerException with this message instead of injecting null.
    BillPayActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    BillPayActivity_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    // Both repositories are built fresh here, so two activities injected through the same
    // component never share them.
    BillPayActivity_MembersInjector.injectRepository(instance, getBillPayRepository());
    BillPayActivity_MembersInjector.injectCreditCardRepo(instance, getCreditCardRepo());
    return instance;
  }

  @CanIgnoreReturnValue
  private BillPayRepository injectBillPayRepository(BillPayRepository instance) {
    BillPayRepository_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    BillPayRepository_MembersInjector.injectAppDataDao(instance, Preconditions.checkNotNull(appComponentRepo.providesAppRepository(), "Cannot return null from a non-@Nullable component method"));
    BillPayRepository_MembersInjector.injectDatabaseTransactionsRepository(instance, Preconditions.checkNotNull(appComponentRepo.providesDatabaseTransactionsRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private CreditCardRepo injectCreditCardRepo(CreditCardRepo instance) {
    // This component sets only the API service on a CreditCardRepo.
    CreditCardRepo_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(BillPayActivity clazz) {
    injectBillPayActivity(clazz);
  }

  // Setters return the builder for chaining and may be called in any order before build.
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
     * build throws an IllegalStateException if either dependency was never set, and the setters
     * reject null outright, so both must be called with real values first.
     */
    public BillPayComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerBillPayComponent(appComponent, appComponentRepo);
    }
  }
}
