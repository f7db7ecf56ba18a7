/*
 * Fills a RechargeInternationalFragment with a fresh RechargeIntPrefixesRepository, plus the
 * intent starter and event bus from AppComponent. The prefixes repository receives the API service
 * from provideApiServiceSc on AppComponentRepo. Use follows the same three steps as the other
 * components: the Builder takes both parents, build checks that both were given, and inject wires
 * the fragment. No object is reused between inject calls.
 */
package com.fenritec.screens.home.menu.recharge;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.RechargeIntPrefixesRepository;
import com.fenritec.repository.RechargeIntPrefixesRepository_Factory;
import com.fenritec.repository.RechargeIntPrefixesRepository_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerRechargeInternationalComponent implements RechargeInternationalComponent {
  private final AppComponentRepo appComponentRepo;

  private final AppComponent appComponent;

  private DaggerRechargeInternationalComponent(AppComponent appComponentParam,
      AppComponentRepo appComponentRepoParam) {
    this.appComponentRepo = appComponentRepoParam;
    this.appComponent = appComponentParam;


  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new prefixes repository is built each time, so two fragments never share one.
   */
  private RechargeIntPrefixesRepository getRechargeIntPrefixesRepository() {
    return injectRechargeIntPrefixesRepository(RechargeIntPrefixesRepository_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private RechargeIntPrefixesRepository injectRechargeIntPrefixesRepository(
      RechargeIntPrefixesRepository instance) {
    // provideApiServiceSc must not return null. Otherwise checkNotNull throws a
    // NullPointerException with this message, before the repository reaches the fragment.
    RechargeIntPrefixesRepository_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiServiceSc(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private RechargeInternationalFragment injectRechargeInternationalFragment(
      RechargeInternationalFragment instance) {
    // The repository goes into the fragment field behind injectRepositoryPrefixes. It is set
    // first, so a failure in building it leaves the intent starter and event bus unassigned too.
    RechargeInternationalFragment_MembersInjector.injectRepositoryPrefixes(instance, getRechargeIntPrefixesRepository());
    RechargeInternationalFragment_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    // The event bus comes last, so a null event bus still leaves the repository and intent starter
    // already assigned on the fragment.
    RechargeInternationalFragment_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(RechargeInternationalFragment fragment) {
    injectRechargeInternationalFragment(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepo;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull rejects null at once, so a null parent fails at the setter call rather than
      // later in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    public RechargeInternationalComponent build() {
      // A missing parent makes build throw an IllegalStateException that names the absent
      // component class.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerRechargeInternationalComponent(appComponent, appComponentRepo);
    }
  }
}
