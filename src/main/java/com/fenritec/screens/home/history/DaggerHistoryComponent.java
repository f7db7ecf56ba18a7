/*
 * Wires a HistoryFragment's dependencies from two parent components. The Builder collects an
 * AppComponent and an AppComponentRepo, and build() only proceeds once both are set. inject() then
 * fills the fragment's repository and event bus fields. Each inject call creates a new
 * HistoryRepository and hands it the API service from AppComponentRepo, while the event bus comes
 * from AppComponent. A null returned by either parent method fails at once instead of leaving a
 * field null.
 */
package com.fenritec.screens.home.history;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.HistoryRepository;
import com.fenritec.repository.HistoryRepository_Factory;
import com.fenritec.repository.HistoryRepository_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerHistoryComponent implements HistoryComponent {
    private final AppComponentRepo appComponentRepo;

    private final AppComponent appComponent;

    private DaggerHistoryComponent(AppComponent appComponent, AppComponentRepo appComponentRepoParam) {

        this.appComponentRepo = appComponentRepoParam;
        this.appComponent = appComponent;

    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The repository is assigned before the event bus. Because getHistoryRepository builds a new
     * instance on every call, fragments injected through this component never share a repository.
     */
    @CanIgnoreReturnValue
    private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
        HistoryFragment_MembersInjector.injectRepository(instance, getHistoryRepository());
        HistoryFragment_MembersInjector.injectEventBus(
                instance,
                Preconditions.checkNotNull(
                        appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private HistoryRepository getHistoryRepository() {
        return injectHistoryRepository(HistoryRepository_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    private HistoryRepository injectHistoryRepository(HistoryRepository instance) {
        // The repository's only dependency here is the API service, taken fresh from
        // AppComponentRepo on each injection.
        HistoryRepository_MembersInjector.injectQrShopApiService(
                instance,
                Preconditions.checkNotNull(
                        appComponentRepo.provideApiService(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(HistoryFragment historyFragment) {
        injectHistoryFragment(historyFragment);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private AppComponentRepo appComponentRepo;

        private Builder() {
        }

        /**
         * Null is rejected at the setter, so build() can only fail for a setter that was never
         * called.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
            this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
            return this;
        }

        /**
         * Both parents are required, and checkBuilderRequirement throws, naming the missing class,
         * when either was not supplied.
         */
        public HistoryComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
            return new DaggerHistoryComponent(appComponent, appComponentRepo);
        }
    }
}
