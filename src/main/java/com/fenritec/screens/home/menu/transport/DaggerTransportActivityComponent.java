/*
 * Component implementation that injects a TransportActivity from two parent components given to
 * its Builder, both of which build requires. inject sets four fields. The intent starter and scan
 * code holder come straight from AppComponent, while a social screen repository and a redirect URL
 * repository are each made new for that call. Both repositories receive the API service from
 * AppComponentRepo through the same injector, so they share whatever instance that parent returns.
 * Any null from a parent method throws NullPointerException before its field is set.
 */
package com.fenritec.screens.home.menu.transport;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.GetRedirectUrlRepository;
import com.fenritec.repository.GetRedirectUrlRepository_Factory;
import com.fenritec.repository.GetSocialScreenRepository;
import com.fenritec.repository.GetSocialScreenRepository_Factory;
import com.fenritec.repository.QRShopRepoInterface_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerTransportActivityComponent implements TransportActivityComponent {
  private final AppComponentRepo appComponentRepo;

  private final AppComponent appComponent;

  private DaggerTransportActivityComponent(AppComponent appComponentParam,
      AppComponentRepo appComponentRepoParam) {
    this.appComponent = appComponentParam;
    this.appComponentRepo = appComponentRepoParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(TransportActivity activity) {
    injectTransportActivity(activity);
  }

  /**
   * Creates a new repository per call and sets its API service; no instance is kept between
   * injections.
   */
  private GetRedirectUrlRepository getGetRedirectUrlRepository() {
    return injectGetRedirectUrlRepository(GetRedirectUrlRepository_Factory.newInstance());
  }

  /**
   * Same pattern as the redirect repository: new instance, API service set, nothing cached.
   */
  private GetSocialScreenRepository getGetSocialScreenRepository() {
    return injectGetSocialScreenRepository(GetSocialScreenRepository_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private TransportActivity injectTransportActivity(TransportActivity instance) {
    TransportActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    TransportActivity_MembersInjector.injectSocialScreenRepository(instance, getGetSocialScreenRepository());
    TransportActivity_MembersInjector.injectGetRedirectUrlRepository(instance, getGetRedirectUrlRepository());
    TransportActivity_MembersInjector.injectScanCodeHolder(instance, Preconditions.checkNotNull(appComponent.scanCodeHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private GetRedirectUrlRepository injectGetRedirectUrlRepository(
      GetRedirectUrlRepository instance) {
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private GetSocialScreenRepository injectGetSocialScreenRepository(
      GetSocialScreenRepository instance) {
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponentRepo appComponentRepo;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Null is rejected at the setter, before build is reached.
     */
    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when either parent was never supplied; otherwise hands both to
     * the private constructor.
     */
    public TransportActivityComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerTransportActivityComponent(appComponent, appComponentRepo);
    }
  }
}
