/*
 * Builds a wallet component from two parent components and uses them to fill the injected fields
 * of a wallet fragment. A caller goes through the builder, sets both parents, calls build, then
 * calls inject on the result. inject sets four fields on the fragment: the event bus, a wallet
 * repository obtained from its factory, the intent starter and the scan code holder. Each value
 * taken from a parent goes through checkNotNull, so a parent that returns null makes injection
 * throw with the given message instead of storing null.
 */
package com.fenritec.screens.home.wallet;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.WalletRepository;
import com.fenritec.repository.WalletRepository_Factory;
import com.fenritec.repository.WalletRepository_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerWalletComponent implements WalletComponent {
  private final AppComponent appComponent;

  private final AppComponentRepo appComponentRepo;

  private DaggerWalletComponent(
      AppComponent appComponentParam, AppComponentRepo appComponentRepoParam) {

    this.appComponent = appComponentParam;
    this.appComponentRepo = appComponentRepoParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Takes an instance from the repository factory and sets its API service before handing it back;
   * nothing here caches it between calls.
   */
  private WalletRepository getWalletRepository() {
    return injectWalletRepository(WalletRepository_Factory.newInstance());
  }

  /**
   * Sets all four fields on the given fragment and returns that same instance, whose return value
   * inject ignores.
   */
  @CanIgnoreReturnValue
  private WalletFragment injectWalletFragment(WalletFragment instance) {
    WalletFragment_MembersInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            appComponent.eventBus(),
            "Cannot return null from a non-@Nullable component method"));
    WalletFragment_MembersInjector.injectRepository(instance, getWalletRepository());
    WalletFragment_MembersInjector.injectIntentStarter(
        instance,
        Preconditions.checkNotNull(
            appComponent.intentStarter(),
            "Cannot return null from a non-@Nullable component method"));
    WalletFragment_MembersInjector.injectScanCodeHolder(
        instance,
        Preconditions.checkNotNull(
            appComponent.scanCodeHolder(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private WalletRepository injectWalletRepository(WalletRepository instance) {
    WalletRepository_MembersInjector.injectQrShopApiService(
        instance,
        Preconditions.checkNotNull(
            appComponentRepo.provideApiService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(WalletFragment walletFragment) {
    injectWalletFragment(walletFragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepo;

    private Builder() {}

    /**
     * Rejects null right away; calling it again replaces the earlier value.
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
     * Throws if either parent was never set, since the setters already refuse null, these checks
     * only catch a skipped setter call.
     */
    public WalletComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerWalletComponent(appComponent, appComponentRepo);
    }
  }
}
