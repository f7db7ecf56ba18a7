/*
 * Fills SplashScreenActivity's IntentStarter from a parent AppComponent: the builder must receive
 * the AppComponent before build, and inject copies its intentStarter into the activity field.
 */
package com.fenritec.screens.splashScreen;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;

import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class DaggerSplashScreenComponent implements SplashScreenComponent {
  private final AppComponent appComponent;

  private DaggerSplashScreenComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SplashScreenActivity activity) {
    injectSplashScreenActivity(activity);
  }

  @CanIgnoreReturnValue
  private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
    // If the AppComponent returns null, injection fails here with this message instead of storing
    // null.
    SplashScreenActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponentParam) {
      // A null argument fails at once with a NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public SplashScreenComponent build() {
      // Throws IllegalStateException when appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSplashScreenComponent(appComponent);
    }
  }
}
