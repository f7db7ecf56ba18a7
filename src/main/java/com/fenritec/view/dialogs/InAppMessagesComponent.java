/*
 * Dagger component that depends on AppComponentRepo, is scoped with AppScope, and declares
 * injection into InAppMessagesDialog.
 */
package com.fenritec.view.dialogs;

import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.application.dagger.AppScope;

import dagger.Component;

@AppScope
@Component(dependencies = AppComponentRepo.class)
public interface InAppMessagesComponent {
    void inject(InAppMessagesDialog inAppMessagesDialog);
}
