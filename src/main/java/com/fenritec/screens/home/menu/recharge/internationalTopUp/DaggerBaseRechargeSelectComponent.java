/*
 * Builds BaseRechargeSelectComponent from an AppComponent and an AppComponentRepo supplied through
 * its Builder. It then injects fragments by pulling IntentStarter and EventBus from the
 * AppComponent. Both dependencies must be set before build, and each Builder setter also rejects
 * null at once. The AppComponentRepo is checked but not stored, since no injected field is drawn
 * from it.
 */
package com.fenritec.screens.home.menu.recharge.internationalTopUp;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;

import dagger.internal.Preconditions;

public final class DaggerBaseRechargeSelectComponent implements BaseRechargeSelectComponent {
  private final AppComponent appComponent;

  public static Builder builder() {
    return new Builder();
  }

  private DaggerBaseRechargeSelectComponent(AppComponent appComponent,
      AppComponentRepo appComponentRepo) {
    this.appComponent = appComponent;
  }

  @Override
  public void inject(BaseRechargeSelectItemFragment mBaseRechargeSelectItemFragment) {
    injectBaseRechargeSelectItemFragment(mBaseRechargeSelectItemFragment);
  }

  @CanIgnoreReturnValue
  private BaseRechargeSelectItemFragment injectBaseRechargeSelectItemFragment(
      BaseRechargeSelectItemFragment instance) {
    // Each injection asks the AppComponent again and throws with this message if it returns null,
    // so a missing binding fails at injection time rather than at first use.
    BaseRechargeSelectItemFragment_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    BaseRechargeSelectItemFragment_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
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

    public BaseRechargeSelectComponent build() {
      // checkBuilderRequirement throws IllegalStateException, naming the class, when a dependency
      // was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerBaseRechargeSelectComponent(appComponent, appComponentRepo);
    }
  }
}
