/*
 * Implements AppComponent by wrapping each NavigationModule and ScanCodeModule provision in a
 * DoubleCheck provider, so every accessor returns the same instance for the life of one component.
 * The Builder accepts optional modules and creates default ones when none are given; the
 * constructor then wires the providers once through initialize. Two components obtained from
 * create() hold separate instances.
 */
package com.fenritec.application.dagger;

import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ScanCodeHolder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerAppComponent implements AppComponent {
  private Provider<IntentStarter> intentStarterProvider;

  private Provider<ScanCodeHolder> scanCodeHolderProvider;

  private Provider<EventBus> eventBusProvider;

  private DaggerAppComponent(NavigationModule navigationModuleParam,
      ScanCodeModule scanCodeModuleParam) {
    initialize(navigationModuleParam, scanCodeModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  public static AppComponent create() {
    return new Builder().build();
  }

  private void initialize(final NavigationModule navigationModuleParam,
      final ScanCodeModule scanCodeModuleParam) {
    this.intentStarterProvider = DoubleCheck.provider(NavigationModule_IntentStarterFactory.create(navigationModuleParam));
    this.scanCodeHolderProvider = DoubleCheck.provider(ScanCodeModule_ScanCodeHolderFactory.create(scanCodeModuleParam));
    this.eventBusProvider = DoubleCheck.provider(NavigationModule_EventBusFactory.create(navigationModuleParam));
  }

  @Override
  public IntentStarter intentStarter() {
    return intentStarterProvider.get();
  }

  @Override
  public ScanCodeHolder scanCodeHolder() {
    return scanCodeHolderProvider.get();
  }

  @Override
  public EventBus eventBus() {
    return eventBusProvider.get();
  }

  public static final class Builder {
    private NavigationModule navigationModule;

    private ScanCodeModule scanCodeModule;

    private Builder() {
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    public Builder scanCodeModule(ScanCodeModule scanCodeModule) {
      this.scanCodeModule = Preconditions.checkNotNull(scanCodeModule);
      return this;
    }

    /**
     * A missing module is replaced with a new default instance, so build cannot fail for lack of
     * one; passing null to a setter instead throws at once.
     */
    public AppComponent build() {
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (scanCodeModule == null) {
        this.scanCodeModule = new ScanCodeModule();
      }
      return new DaggerAppComponent(navigationModule, scanCodeModule);
    }
  }
}
