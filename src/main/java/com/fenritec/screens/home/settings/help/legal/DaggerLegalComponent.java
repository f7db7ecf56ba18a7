/*
 * Builds a LegalComponent from an AppComponent and uses it to fill a LegalFragment's event bus and
 * intent starter. A caller gets a Builder, passes the AppComponent, calls build and then inject.
 * Each inject call asks the AppComponent again for both objects.
 */
package com.fenritec.screens.home.settings.help.legal;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerLegalComponent implements LegalComponent {
  private final AppComponent appComponent;

  private DaggerLegalComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @CanIgnoreReturnValue
  private LegalFragment injectLegalFragment(LegalFragment instance) {
    // A null from the AppComponent fails here with a NullPointerException, so the fragment's field
    // is never left empty by injection.
    LegalFragment_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    LegalFragment_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(LegalFragment fragment) {
    injectLegalFragment(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LegalComponent build() {
      // Throws IllegalStateException when appComponent was never set, so every built component
      // holds a non-null dependency for inject to use.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLegalComponent(appComponent);
    }
  }
}
