/*
 * Implements ViewCarRegistrationComponent from a single AppComponent. Its inject sets only
 * ViewCarRegistrationActivity's intentStarter and fails if AppComponent returns null for it.
 */
package com.fenritec.screens.home.settings.myAccount.vehicles;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerViewCarRegistrationComponent implements ViewCarRegistrationComponent {
  private final AppComponent appComponent;

  private DaggerViewCarRegistrationComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ViewCarRegistrationActivity viewCarRegistrationActivity) {
    injectViewCarRegistrationActivity(viewCarRegistrationActivity);
  }

  @CanIgnoreReturnValue
  private ViewCarRegistrationActivity injectViewCarRegistrationActivity(
      ViewCarRegistrationActivity instance) {
    // checkNotNull throws NullPointerException with this message when AppComponent gives null.
    ViewCarRegistrationActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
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

    /**
     * Throws IllegalStateException if appComponent was never set, and NullPointerException earlier
     * if it was set to null.
     */
    public ViewCarRegistrationComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerViewCarRegistrationComponent(appComponent);
    }
  }
}
