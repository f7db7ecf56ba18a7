/*
 * Builds the dependencies of EmoneyActivity from two parent components: AppComponent supplies the
 * IntentStarter, and AppComponentRepo supplies the API service, the app DAO and the transactions
 * repository. Each inject call creates new repository objects through their factories, fills their
 * fields from AppComponentRepo and then assigns them to the activity. The component holds no
 * repository fields, so two activities never share a repository it made. Its Builder must receive
 * both parents before build succeeds.
 */
package com.fenritec.screens.home.menu.emoney;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.AddDeleteFavoriteRepository;
import com.fenritec.repository.AddDeleteFavoriteRepository_Factory;
import com.fenritec.repository.AddDeleteFavoriteRepository_MembersInjector;
import com.fenritec.repository.CheckAccountForEmoney;
import com.fenritec.repository.CheckAccountForEmoney_Factory;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.CreditCardRepo_Factory;
import com.fenritec.repository.CreditCardRepo_MembersInjector;
import com.fenritec.repository.EmoneyRepository;
import com.fenritec.repository.EmoneyRepository_Factory;
import com.fenritec.repository.EmoneyRepository_MembersInjector;
import com.fenritec.repository.QRShopRepoInterface_MembersInjector;
import com.fenritec.repository.SaveAccountForEmoney;
import com.fenritec.repository.SaveAccountForEmoney_Factory;

import dagger.internal.Preconditions;

public final class DaggerEmoneyComponent implements EmoneyComponent {
  private final AppComponent appComponent;

  private final AppComponentRepo appComponentRepo;

  private DaggerEmoneyComponent(AppComponent appComponentParam, AppComponentRepo appComponentRepoParam) {
    this.appComponent = appComponentParam;
    this.appComponentRepo = appComponentRepoParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call builds a fresh set of repositories for the given activity.
   */
  @Override
  public void inject(EmoneyActivity activity) {
    injectEmoneyActivity(activity);
  }

  /**
   * Filled through the same QRShopRepoInterface injector method as CheckAccountForEmoney.
   */
  private SaveAccountForEmoney getSaveAccountForEmoney() {
    return injectSaveAccountForEmoney(SaveAccountForEmoney_Factory.newInstance());
  }

  private EmoneyRepository getEmoneyRepository() {
    return injectEmoneyRepository(EmoneyRepository_Factory.newInstance());
  }

  private CheckAccountForEmoney getCheckAccountForEmoney() {
    return injectCheckAccountForEmoney(CheckAccountForEmoney_Factory.newInstance());
  }

  private AddDeleteFavoriteRepository getAddDeleteFavoriteRepository() {
    return injectAddDeleteFavoriteRepository(AddDeleteFavoriteRepository_Factory.newInstance());
  }

  private CreditCardRepo getCreditCardRepo() {
    return injectCreditCardRepo(CreditCardRepo_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private SaveAccountForEmoney injectSaveAccountForEmoney(SaveAccountForEmoney instance) {
    // checkNotNull throws a NullPointerException with this message if the parent returns null, so
    // a missing API service fails here rather than later inside the repository.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private EmoneyRepository injectEmoneyRepository(EmoneyRepository instance) {
    EmoneyRepository_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    EmoneyRepository_MembersInjector.injectAppDataDao(instance, Preconditions.checkNotNull(appComponentRepo.providesAppRepository(), "Cannot return null from a non-@Nullable component method"));
    EmoneyRepository_MembersInjector.injectDatabaseTransactionsRepository(instance, Preconditions.checkNotNull(appComponentRepo.providesDatabaseTransactionsRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private CheckAccountForEmoney injectCheckAccountForEmoney(CheckAccountForEmoney instance) {
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private AddDeleteFavoriteRepository injectAddDeleteFavoriteRepository(AddDeleteFavoriteRepository instance) {
    AddDeleteFavoriteRepository_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private CreditCardRepo injectCreditCardRepo(CreditCardRepo instance) {
    CreditCardRepo_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private EmoneyActivity injectEmoneyActivity(EmoneyActivity instance) {
    // The IntentStarter is set first, then the repositories. Each getter call constructs a new
    // repository.
    EmoneyActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    EmoneyActivity_MembersInjector.injectCreditCardRepo(instance, getCreditCardRepo());
    EmoneyActivity_MembersInjector.injectRepositoryAddDelFav(instance, getAddDeleteFavoriteRepository());
    EmoneyActivity_MembersInjector.injectRepositoryCheckAccount(instance, getCheckAccountForEmoney());
    EmoneyActivity_MembersInjector.injectRepositorySaveAccount(instance, getSaveAccountForEmoney());
    EmoneyActivity_MembersInjector.injectRepository(instance, getEmoneyRepository());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepo;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected at once, not when build is called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if either parent was never set.
     */
    public EmoneyComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerEmoneyComponent(appComponent, appComponentRepo);
    }
  }
}
