/*
 * Implements EleviIasiWebViewComponent by taking the ScanCodeHolder from a supplied AppComponent
 * and writing it into the activity. Callers get the Builder, pass an AppComponent, build, and then
 * call inject, as EleviIasiWebViewActivity.injectDependencies does.
 */
package com.fenritec.screens.web;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;

import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class DaggerEleviIasiWebViewComponent implements EleviIasiWebViewComponent {
  private final AppComponent appComponent;

  private DaggerEleviIasiWebViewComponent(AppComponent appComponentParam) {

    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(EleviIasiWebViewActivity eleviIasiWebViewActivity) {
    injectEleviIasiWebViewActivity(eleviIasiWebViewActivity);
  }

  @CanIgnoreReturnValue
  private EleviIasiWebViewActivity injectEleviIasiWebViewActivity(
      EleviIasiWebViewActivity instance) {
    // Fails with a NullPointerException if AppComponent returns null, rather than injecting null
    // into the activity.
    EleviIasiWebViewActivity_MembersInjector.injectScanCodeHolder(instance, Preconditions.checkNotNull(appComponent.scanCodeHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is rejected here with a NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public EleviIasiWebViewComponent build() {
      // Throws IllegalStateException when appComponent was never set, so build needs the setter to
      // be called first.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerEleviIasiWebViewComponent(appComponent);
    }
  }
}
