/*
 * Wires RegisterStep2Activity from two parent components. The Builder collects AppComponent and
 * AppComponentRepo, and build fails if either was not supplied. inject then sets the activity's
 * intent starter from AppComponent and a new RegisterDataHandler whose API service comes from
 * AppComponentRepo. Nothing is cached, so every inject call creates its own handler.
 */
package com.fenritec.screens.register.step2;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.RegisterDataHandler;
import com.fenritec.repository.RegisterDataHandler_Factory;
import com.fenritec.repository.RegisterDataHandler_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerRegisterStep2Component implements RegisterStep2Component {

    private final AppComponent appComponent;
    private final AppComponentRepo appComponentRepo;

    public static Builder builder() {
        return new Builder();
    }

    private DaggerRegisterStep2Component(AppComponent appComponent, AppComponentRepo appComponentRepo) {
        this.appComponent = appComponent;
        this.appComponentRepo = appComponentRepo;
    }

    /**
     * Creates a fresh handler on every call and fills its API service before returning it.
     */
    private RegisterDataHandler getRegisterDataHandler() {
        return injectRegisterDataHandler(RegisterDataHandler_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    private RegisterDataHandler injectRegisterDataHandler(RegisterDataHandler instance) {
        // If provideApiService returns null, the check throws a NullPointerException with this
        // message at once instead of failing later inside the handler.
        RegisterDataHandler_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @CanIgnoreReturnValue
    private RegisterStep2Activity injectRegisterStep2Activity(RegisterStep2Activity instance) {
        // The intent starter is injected first and the handler second, and the same null check
        // guards appComponent.intentStarter().
        RegisterStep2Activity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
        RegisterStep2Activity_MembersInjector.injectRepository(instance, getRegisterDataHandler());
        return instance;
    }

    @Override
    public void inject(RegisterStep2Activity activity) {
        injectRegisterStep2Activity(activity);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private AppComponentRepo appComponentRepo;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // Passing null throws at once, not later at build time.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
            this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
            return this;
        }

        public RegisterStep2Component build() {
            // Throws an IllegalStateException naming the missing class when its setter was never
            // called, so a component is never built half-wired.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
            return new DaggerRegisterStep2Component(appComponent, appComponentRepo);
        }
    }
}
