/*
 * Implements PlaneActivityComponent with Dagger and fills PlaneWebActivity's injected fields from
 * two parent components it keeps for its lifetime. inject() delegates to injectPlaneWebActivity,
 * which takes the IntentStarter from AppComponent and builds the three repositories, giving each
 * the API service from AppComponentRepo. Instances come only from Builder, whose build() requires
 * both parents.
 */
package com.fenritec.screens.home.menu.planeTickets;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.CreditCardRepo_Factory;
import com.fenritec.repository.CreditCardRepo_MembersInjector;
import com.fenritec.repository.RCATravelDataHandler;
import com.fenritec.repository.RCATravelDataHandler_Factory;
import com.fenritec.repository.RCATravelDataHandler_MembersInjector;
import com.fenritec.repository.TravelCurrencyRepository;
import com.fenritec.repository.TravelCurrencyRepository_Factory;
import com.fenritec.repository.TravelCurrencyRepository_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPlaneActivityComponent implements PlaneActivityComponent {
  /**
   * Parent that supplies the IntentStarter; set once in the constructor.
   */
  private final AppComponent appComponent;

  /**
   * Parent that supplies the API service given to each repository.
   */
  private final AppComponentRepo appComponentRepo;

  private DaggerPlaneActivityComponent(AppComponent appComponentParam,
      AppComponentRepo appComponentRepoParam) {
    this.appComponent = appComponentParam;
    this.appComponentRepo = appComponentRepoParam;
  }

  /**
   * The only way to create the component: set both parents, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PlaneWebActivity planeWebActivity) {
    injectPlaneWebActivity(planeWebActivity);
  }

  private CreditCardRepo getCreditCardRepo() {
    // Nothing is cached here: each call takes an instance from the factory and injects it, so
    // every inject() gets its own repositories.
    return injectCreditCardRepo(CreditCardRepo_Factory.newInstance());
  }

  private RCATravelDataHandler getRCATravelDataHandler() {
    return injectRCATravelDataHandler(RCATravelDataHandler_Factory.newInstance());
  }

  private TravelCurrencyRepository getTravelCurrencyRepository() {
    return injectTravelCurrencyRepository(TravelCurrencyRepository_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private CreditCardRepo injectCreditCardRepo(CreditCardRepo instance) {
    // checkNotNull throws with this message if the parent returns null, stopping injection at this
    // repository.
    CreditCardRepo_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private PlaneWebActivity injectPlaneWebActivity(PlaneWebActivity instance) {
    // Fields are set in this order and each repository getter runs at its own step, so a null API
    // service fails partway, after the intent starter is already set.
    PlaneWebActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    PlaneWebActivity_MembersInjector.injectCreditCardRepo(instance, getCreditCardRepo());
    PlaneWebActivity_MembersInjector.injectCurrencyRepository(instance, getTravelCurrencyRepository());
    PlaneWebActivity_MembersInjector.injectRepository(instance, getRCATravelDataHandler());
    return instance;
  }

  @CanIgnoreReturnValue
  private RCATravelDataHandler injectRCATravelDataHandler(RCATravelDataHandler instance) {
    RCATravelDataHandler_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private TravelCurrencyRepository injectTravelCurrencyRepository(
      TravelCurrencyRepository instance) {
    TravelCurrencyRepository_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepo;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here in the setter, not later in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    public PlaneActivityComponent build() {
      // build() fails if either parent was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerPlaneActivityComponent(appComponent, appComponentRepo);
    }
  }
}
