/*
 * Wires a BusStationsActivity's dependencies from two parent components supplied through a
 * builder. The builder must receive both an AppComponent and an AppComponentRepo before build, and
 * the component keeps both. On each inject call it sets the activity's intent starter from
 * AppComponent and hands the activity newly made credit-card and Autogari repositories. Each
 * repository gets its API service from AppComponentRepo before the activity receives it, so the
 * activity never holds a repository without one.
 */
package com.fenritec.screens.home.menu.busStations;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.AutogariRepository;
import com.fenritec.repository.AutogariRepository_Factory;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.CreditCardRepo_Factory;
import com.fenritec.repository.CreditCardRepo_MembersInjector;
import com.fenritec.repository.QRShopRepoInterface_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBusStationsActivityComponent implements BusStationsActivityComponent {
  private final AppComponent appComponent;

  private final AppComponentRepo appComponentRepo;

  private DaggerBusStationsActivityComponent(
      AppComponent appComponentParam,
      AppComponentRepo appComponentRepoParam) {
    this.appComponent = appComponentParam;
    this.appComponentRepo = appComponentRepoParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new AutogariRepository on every call, so each injected activity gets its own
   * instance rather than a shared one.
   */
  private AutogariRepository getAutogariRepository() {
    return injectAutogariRepository(AutogariRepository_Factory.newInstance());
  }

  private CreditCardRepo getCreditCardRepo() {
    return injectCreditCardRepo(CreditCardRepo_Factory.newInstance());
  }

  @Override
  public void inject(BusStationsActivity activity) {
    injectBusStationsActivity(activity);
  }

  @CanIgnoreReturnValue
  private BusStationsActivity injectBusStationsActivity(BusStationsActivity instance) {
    // A null intent starter from AppComponent fails here with a NullPointerException carrying the
    // given message instead of leaving the field empty.
    BusStationsActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    BusStationsActivity_MembersInjector.injectCreditCardRepo(instance, getCreditCardRepo());
    BusStationsActivity_MembersInjector.injectAutogariRepository(instance, getAutogariRepository());
    return instance;
  }

  @CanIgnoreReturnValue
  private AutogariRepository injectAutogariRepository(AutogariRepository instance) {
    // The API service is fetched from AppComponentRepo on each repository creation and
    // null-checked the same way.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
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

    public Builder appComponent(AppComponent appComponentParam) {
      // A null argument is rejected immediately with a NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepoParam) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepoParam);
      return this;
    }

    /**
     * Calling build with either parent component unset throws an IllegalStateException naming the
     * missing type.
     */
    public BusStationsActivityComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerBusStationsActivityComponent(appComponent, appComponentRepo);
    }
  }
}
