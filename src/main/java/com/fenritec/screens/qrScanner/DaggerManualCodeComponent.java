/*
 * Fills ManualEnterCodeActivity from the app component, whose only contribution here is the intent
 * starter. A caller sets the app component on the Builder, calls build, then calls inject on the
 * activity.
 */
package com.fenritec.screens.qrScanner;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerManualCodeComponent implements ManualCodeComponent {
  private final AppComponent appComponent;

  private DaggerManualCodeComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @CanIgnoreReturnValue
  private ManualEnterCodeActivity injectManualEnterCodeActivity(ManualEnterCodeActivity instance) {
    // Throws NullPointerException with this message if the app component yields a null intent
    // starter.
    ManualEnterCodeActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(ManualEnterCodeActivity activity) {
    injectManualEnterCodeActivity(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once instead of waiting for build.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if appComponent was never set on the builder.
     */
    public ManualCodeComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerManualCodeComponent(appComponent);
    }
  }
}
