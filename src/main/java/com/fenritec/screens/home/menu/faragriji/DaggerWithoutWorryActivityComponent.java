/*
 * Builds the dependency graph for WithoutWorryActivity. A Builder collects two parent components,
 * and build() checks that both are set. inject() then fills the activity's intent starter and two
 * repositories. Each inject call creates fresh CreditCardRepo and FaraGrijaRepository instances,
 * each given the API service from appComponentRepo, and no field caches them between calls.
 */
package com.fenritec.screens.home.menu.faragriji;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.CreditCardRepo_Factory;
import com.fenritec.repository.CreditCardRepo_MembersInjector;
import com.fenritec.repository.FaraGrijaRepository;
import com.fenritec.repository.FaraGrijaRepository_Factory;
import com.fenritec.repository.QRShopRepoInterface_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerWithoutWorryActivityComponent implements WithoutWorryActivityComponent {
  private final AppComponent appComponent;

  private final AppComponentRepo appComponentRepo;

  private DaggerWithoutWorryActivityComponent(AppComponent appComponentParam, AppComponentRepo appComponentRepoParam) {
    this.appComponent = appComponentParam;
    this.appComponentRepo = appComponentRepoParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private CreditCardRepo getCreditCardRepo() {
    return injectCreditCardRepo(CreditCardRepo_Factory.newInstance());
  }

  private FaraGrijaRepository getFaraGrijaRepository() {
    return injectFaraGrijaRepository(FaraGrijaRepository_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private CreditCardRepo injectCreditCardRepo(CreditCardRepo instance) {
    // The provider's result is checked for null at injection time, so a missing API service fails
    // here rather than later inside the repository.
    CreditCardRepo_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private FaraGrijaRepository injectFaraGrijaRepository(FaraGrijaRepository instance) {
    // FaraGrijaRepository gets its API service through QRShopRepoInterface's injector instead of
    // one of its own.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private WithoutWorryActivity injectWithoutWorryActivity(WithoutWorryActivity instance) {
    // The intent starter is injected first, then the two repositories. Both repositories are built
    // anew on every call, so two injected activities never share a repository instance.
    WithoutWorryActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    WithoutWorryActivity_MembersInjector.injectCreditCardRepo(instance, getCreditCardRepo());
    WithoutWorryActivity_MembersInjector.injectFaraGrijaRepository(instance, getFaraGrijaRepository());
    return instance;
  }

  @Override
  public void inject(WithoutWorryActivity activity) {
    injectWithoutWorryActivity(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepo;

    private Builder() {
    }

    public Builder appComponent(AppComponent component) {
      // A null argument is rejected at once by each setter, not deferred to build().
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo component) {
      this.appComponentRepo = Preconditions.checkNotNull(component);
      return this;
    }

    public WithoutWorryActivityComponent build() {
      // Both parents are mandatory. For example, calling only appComponent(...) before build()
      // fails on the AppComponentRepo check, and no component is created.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerWithoutWorryActivityComponent(appComponent, appComponentRepo);
    }
  }
}
