/*
 * Dagger component under HistoryScope that depends on AppComponent and AppComponentRepo and offers
 * a single operation: injecting a HistoryFragment.
 */
package com.fenritec.screens.home.history;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;

import dagger.Component;

@HistoryScope
@Component(dependencies = {AppComponent.class, AppComponentRepo.class})
public interface HistoryComponent {
    void inject(HistoryFragment historyFragment);
}
