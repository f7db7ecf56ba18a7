/*
 * Dagger component implementation that fills the onboarding demo activity's injected fields from
 * an AppComponent. The Builder must receive the AppComponent before build; inject then copies that
 * component's intent starter into the activity through the members injector's static setter.
 */
package com.fenritec.screens.register.onBoardingDemo;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerOnBoardingDemoComponent implements OnBoardingDemoComponent {
  private final AppComponent appComponent;

  private DaggerOnBoardingDemoComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(OnBoardingDemoActivity onBoardingActivity) {
    injectOnBoardingDemoActivity(onBoardingActivity);
  }

  @CanIgnoreReturnValue
  private OnBoardingDemoActivity injectOnBoardingDemoActivity(
      OnBoardingDemoActivity instance) {
    // The AppComponent's intentStarter is fetched on every inject call and must not be null; a
    // null result throws NullPointerException with this message rather than leaving the field
    // empty.
    OnBoardingDemoActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OnBoardingDemoComponent build() {
      // Throws IllegalStateException if appComponent(...) was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOnBoardingDemoComponent(appComponent);
    }
  }
}
