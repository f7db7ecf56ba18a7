/*
 * Builds a MenuComponent from an AppComponent and uses it to fill a ServicesFragment's injected
 * fields. The builder must receive the AppComponent before build, which checks that it was set.
 * inject then takes the intent starter and event bus from the AppComponent and hands each to the
 * fragment's members injector, and it fails if either comes back null.
 */
package com.fenritec.screens.home.menu;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerMenuComponent implements MenuComponent {
    private final AppComponent appComponent;

    private DaggerMenuComponent(Builder builder) {
        this.appComponent = builder.appComponent;
    }
    
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(ServicesFragment fragment) {
        injectServicesFragment(fragment);
    }

    @CanIgnoreReturnValue
    private ServicesFragment injectServicesFragment(ServicesFragment instance) {
        // Each inject call asks the AppComponent again, and nothing is cached here, so the
        // fragment gets whatever that component returns at inject time.
        ServicesFragment_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
        ServicesFragment_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // Rejects a null AppComponent at once, so an error shows where the builder is called
            // rather than later in build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
        
        public MenuComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerMenuComponent(this);
        }
    }
}
