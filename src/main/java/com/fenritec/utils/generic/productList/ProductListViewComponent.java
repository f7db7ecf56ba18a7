/*
 * Declares a Dagger component scoped by ProductScope that depends on AppComponent and
 * AppComponentRepo and injects ProductListViewFragment.
 */
package com.fenritec.utils.generic.productList;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;

import dagger.Component;

@ProductScope
@Component(dependencies = {AppComponent.class, AppComponentRepo.class})
public interface ProductListViewComponent {
    void inject(ProductListViewFragment productListViewFragment);
}
