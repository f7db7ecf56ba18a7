/*
 * Declares the injector for LanguageActivity. It draws from both AppComponent and AppComponentRepo
 * and carries the SettingsScope annotation.
 */
package com.fenritec.screens.home.settings.language;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.home.settings.SettingsScope;

import dagger.Component;

@SettingsScope
@Component(dependencies = {AppComponent.class, AppComponentRepo.class})
public interface LanguageComponent {
  void inject(LanguageActivity activity);
}
