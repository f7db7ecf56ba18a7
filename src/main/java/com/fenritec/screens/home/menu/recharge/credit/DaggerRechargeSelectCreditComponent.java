/*
 * Dagger component that fills the injected fields of RechargeSelectCreditFragment. The caller has
 * to give the Builder both AppComponent and AppComponentRepo, or build throws. Only AppComponent
 * is kept. On each inject call it reads the IntentStarter and the EventBus from AppComponent and
 * writes them into the fragment through the static helpers of
 * RechargeSelectCreditFragment_MembersInjector.
 */
package com.fenritec.screens.home.menu.recharge.credit;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;

import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class DaggerRechargeSelectCreditComponent implements RechargeSelectCreditComponent {
  private final AppComponent appComponent;

  private DaggerRechargeSelectCreditComponent(AppComponent appComponent,
      AppComponentRepo appComponentRepo) {

    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(RechargeSelectCreditFragment fragment) {
    injectRechargeSelectCreditFragment(fragment);
  }

  @CanIgnoreReturnValue
  private RechargeSelectCreditFragment injectRechargeSelectCreditFragment(
      RechargeSelectCreditFragment instance) {
    // Each value is fetched again on every injection; a null from AppComponent fails with a
    // NullPointerException carrying the message shown.
    RechargeSelectCreditFragment_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    RechargeSelectCreditFragment_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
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

    public RechargeSelectCreditComponent build() {
      // Both setters must have been called; a missing one makes build throw IllegalStateException
      // naming that type.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerRechargeSelectCreditComponent(appComponent, appComponentRepo);
    }
  }
}
