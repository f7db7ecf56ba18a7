/*
 * Fills a GenericWebViewActivity's fields from two parent components. The app component supplies
 * the intent starter, and the repo component supplies the API service that each of three
 * repositories receives. A caller sets both parents on the Builder, calls build, then calls inject
 * on the activity. Injection fills the activity's fields in a fixed order, creating each
 * repository through its factory and then giving it the API service. No repository is stored on
 * the component, so every inject call wires up its own set.
 */
package com.fenritec.screens.paymentWebViewNew.paymentView;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.MarketingRepository;
import com.fenritec.repository.MarketingRepository_Factory;
import com.fenritec.repository.QRShopRepoInterface_MembersInjector;
import com.fenritec.repository.RefreshPageRepository;
import com.fenritec.repository.RefreshPageRepository_Factory;
import com.fenritec.repository.RefreshPageRepository_MembersInjector;
import com.fenritec.repository.UpdateFeedbackStatusRepository;
import com.fenritec.repository.UpdateFeedbackStatusRepository_Factory;
import com.fenritec.repository.UpdateFeedbackStatusRepository_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerGenericWebViewComponent implements GenericWebViewComponent {
  /**
   * Parent that provides the intent starter; it is set once through the builder.
   */
  private final AppComponent appComponent;

  /**
   * Parent that provides the API service handed to every repository built here.
   */
  private final AppComponentRepo appComponentRepo;

  private DaggerGenericWebViewComponent(AppComponent appComponent, AppComponentRepo appComponentRepoParam) {
    this.appComponent = appComponent;
    this.appComponentRepo = appComponentRepoParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @CanIgnoreReturnValue
  private GenericWebViewActivity injectGenericWebViewActivity(GenericWebViewActivity instance) {
    // checkNotNull throws NullPointerException with this message if the parent returns null for
    // the intent starter, so a null never reaches the activity; fields later in this order are
    // then left unset.
    GenericWebViewActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    GenericWebViewActivity_MembersInjector.injectStatusRepo(instance, getUpdateFeedbackStatusRepository());
    GenericWebViewActivity_MembersInjector.injectRefreshPageRepository(instance, getRefreshPageRepository());
    GenericWebViewActivity_MembersInjector.injectMarketingRepository(instance, getMarketingRepository());
    return instance;
  }

  @CanIgnoreReturnValue
  private MarketingRepository injectMarketingRepository(MarketingRepository instance) {
    // The API service is set through QRShopRepoInterface's injector rather than one named after
    // MarketingRepository.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private RefreshPageRepository injectRefreshPageRepository(RefreshPageRepository instance) {
    RefreshPageRepository_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private UpdateFeedbackStatusRepository injectUpdateFeedbackStatusRepository(
      UpdateFeedbackStatusRepository instance) {
    UpdateFeedbackStatusRepository_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Asks the factory for an instance, then fills in its API service before handing it back;
   * nothing is cached, so each call yields a separately wired repository.
   */
  private MarketingRepository getMarketingRepository() {
    return injectMarketingRepository(MarketingRepository_Factory.newInstance());
  }

  private RefreshPageRepository getRefreshPageRepository() {
    return injectRefreshPageRepository(RefreshPageRepository_Factory.newInstance());
  }

  private UpdateFeedbackStatusRepository getUpdateFeedbackStatusRepository() {
    return injectUpdateFeedbackStatusRepository(UpdateFeedbackStatusRepository_Factory.newInstance());
  }

  @Override
  public void inject(GenericWebViewActivity activity) {
    injectGenericWebViewActivity(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepo;

    private Builder() {
    }

    /**
     * Passing null throws NullPointerException at once rather than at build time.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if either parent was never set; for
     * example, calling build after only appComponent(...) fails on the repo check.
     */
    public GenericWebViewComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerGenericWebViewComponent(appComponent, appComponentRepo);
    }
  }
}
