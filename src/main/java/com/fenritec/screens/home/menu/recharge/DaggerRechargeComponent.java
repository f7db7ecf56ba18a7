/*
 * Fills a RechargeFragment with a newly built RechargeOfferRepository, plus the intent starter and
 * event bus from AppComponent. The repository gets its API service from provideApiServiceSc on
 * AppComponentRepo, not from the provideApiService call used by the RCA component. A caller sets
 * both parent components on the Builder, calls build, and then calls inject. Each inject creates a
 * separate repository.
 */
package com.fenritec.screens.home.menu.recharge;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.RechargeOfferRepository;
import com.fenritec.repository.RechargeOfferRepository_Factory;
import com.fenritec.repository.RechargeOfferRepository_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerRechargeComponent implements RechargeComponent {
  private final AppComponentRepo appComponentRepo;

  private final AppComponent appComponent;

  private DaggerRechargeComponent(AppComponent appComponentParam,
      AppComponentRepo appComponentRepoParam) {
    this.appComponentRepo = appComponentRepoParam;
    this.appComponent = appComponentParam;


  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * There is no caching, so each call returns a separate repository instance.
   */
  private RechargeOfferRepository getRechargeOfferRepository() {
    return injectRechargeOfferRepository(RechargeOfferRepository_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private RechargeOfferRepository injectRechargeOfferRepository(RechargeOfferRepository instance) {
    // A null from provideApiServiceSc fails here with a NullPointerException carrying this
    // message.
    RechargeOfferRepository_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiServiceSc(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private RechargeFragment injectRechargeFragment(RechargeFragment instance) {
    // The repository is built before any field is set. So if its API service is null, the
    // exception escapes before anything is assigned, and the fragment keeps none of the three
    // fields.
    RechargeFragment_MembersInjector.injectRepository(instance, getRechargeOfferRepository());
    RechargeFragment_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    // The intent starter and event bus are both re-read from AppComponent on every inject call and
    // null-checked separately.
    RechargeFragment_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(RechargeFragment fragment) {
    injectRechargeFragment(fragment);
  }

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

    public RechargeComponent build() {
      // Both parents are required. If either setter was skipped, build throws an
      // IllegalStateException naming the missing class instead of creating a half-wired component.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerRechargeComponent(appComponent, appComponentRepo);
    }
  }
}
