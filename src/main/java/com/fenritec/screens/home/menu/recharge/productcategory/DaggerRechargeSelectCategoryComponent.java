/*
 * Builds RechargeSelectCategoryComponent from an AppComponent and an AppComponentRepo given to its
 * Builder, and uses it to set the eventBus field of RechargeSelectCategoryFragment. Builder
 * setters reject null immediately, and build rejects a missing dependency. The AppComponentRepo is
 * required but not stored, because the fragment's only injected field comes from the AppComponent.
 */
package com.fenritec.screens.home.menu.recharge.productcategory;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;

import dagger.internal.Preconditions;

public final class DaggerRechargeSelectCategoryComponent implements RechargeSelectCategoryComponent {
  private final AppComponent appComponent;

  public static Builder builder() {
    return new Builder();
  }

  private DaggerRechargeSelectCategoryComponent(AppComponent appComponent,
      AppComponentRepo appComponentRepo) {
    this.appComponent = appComponent;
  }

  @Override
  public void inject(RechargeSelectCategoryFragment rechargeSelectCategoryFragment) {
    injectRechargeSelectCategoryFragment(rechargeSelectCategoryFragment);
  }

  @CanIgnoreReturnValue
  private RechargeSelectCategoryFragment injectRechargeSelectCategoryFragment(
      RechargeSelectCategoryFragment instance) {
    // The EventBus is fetched from the AppComponent on each injection. A null result throws with
    // this message rather than leaving the field empty.
    RechargeSelectCategoryFragment_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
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

    /**
     * Both dependencies must have been set. Calling build with either one unset throws
     * IllegalStateException.
     */
    public RechargeSelectCategoryComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerRechargeSelectCategoryComponent(appComponent, appComponentRepo);
    }
  }
}
