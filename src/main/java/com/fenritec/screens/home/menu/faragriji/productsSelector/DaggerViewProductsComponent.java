/*
 * Implements ViewProductsComponent using Dagger's generated builder pattern. The Builder takes the
 * required AppComponent, and build() creates the component around it. inject() then asks that
 * AppComponent for an IntentStarter and writes it into the activity's field through
 * ViewProductsActivity_MembersInjector. The AppComponent must be supplied before build(), and
 * inject() can only succeed if AppComponent.intentStarter() returns a non-null value.
 */
package com.fenritec.screens.home.menu.faragriji.productsSelector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerViewProductsComponent implements ViewProductsComponent {
  private final AppComponent appComponent;

  private DaggerViewProductsComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ViewProductsActivity activity) {
    injectViewProductsActivity(activity);
  }

  @CanIgnoreReturnValue
  private ViewProductsActivity injectViewProductsActivity(ViewProductsActivity instance) {
    // A new IntentStarter is requested from AppComponent on every injection; a null result throws
    // a NullPointerException with the quoted message instead of leaving the field empty.
    ViewProductsActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws a NullPointerException here, at the call site, not later in
      // build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ViewProductsComponent build() {
      // Throws IllegalStateException if appComponent(...) was never called, so the component
      // cannot exist without its dependency.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerViewProductsComponent(appComponent);
    }
  }
}
