/*
 * Builds a ProductListViewComponent through a fluent Builder that takes an AppComponent and an
 * AppComponentRepo. The Builder rejects null values as soon as they are passed, and build refuses
 * to run until both have been set. The component keeps neither dependency, and its inject method
 * leaves the fragment it receives unchanged.
 */
package com.fenritec.utils.generic.productList;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;

import dagger.internal.Preconditions;

public final class DaggerProductListViewComponent implements ProductListViewComponent {
    private DaggerProductListViewComponent(AppComponent appComponentParam, AppComponentRepo appComponentRepo) {

    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(ProductListViewFragment productListViewFragment) {

    }

    public static final class Builder {
        private AppComponent appComponent;

        private AppComponentRepo appComponentRepo;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull throws NullPointerException on a null argument, so a bad value fails at
            // the setter call instead of later at build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
            this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
            return this;
        }

        public ProductListViewComponent build() {
            // checkBuilderRequirement throws IllegalStateException when a setter was never called,
            // so both dependencies are required.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
            return new DaggerProductListViewComponent(appComponent, appComponentRepo);
        }
    }
}
