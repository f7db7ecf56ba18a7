/*
 * Copies an IntentStarter and a LanguageRepository into a LanguageActivity's injected fields.
 * injectMembers reads both providers at injection time. The static setters let
 * DaggerLanguageComponent assign values it builds itself, such as a new repository.
 */
package com.fenritec.screens.home.settings.language;

import com.fenritec.repository.LanguageRepository;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LanguageActivity_MembersInjector implements MembersInjector<LanguageActivity> {
  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<LanguageRepository> repositoryProvider;

  public LanguageActivity_MembersInjector(Provider<IntentStarter> intentStarterProvider,
      Provider<LanguageRepository> repositoryProvider) {
    this.intentStarterProvider = intentStarterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<LanguageActivity> create(
      Provider<IntentStarter> intentStarterProvider,
      Provider<LanguageRepository> repositoryProvider) {
    return new LanguageActivity_MembersInjector(intentStarterProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(LanguageActivity instance) {
    // The intent starter is assigned before the repository, and each value is taken from its
    // provider when this method runs, not when the injector is created.
    injectIntentStarter(instance, intentStarterProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.home.settings.language.LanguageActivity.intentStarter")
  public static void injectIntentStarter(LanguageActivity instance, IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.settings.language.LanguageActivity.repository")
  public static void injectRepository(LanguageActivity instance, LanguageRepository repository) {
    // Assigns the package-private field directly, so this class has to stay in the activity's
    // package.
    instance.repository = repository;
  }
}
