/*
 * Fills SettingsFragment's four injected fields. injectMembers takes one value from each Provider
 * per call, in a fixed order. The static per-field setters also serve callers that already hold
 * the values, as DaggerSettingsComponent does.
 */
package com.fenritec.screens.home.settings;

import com.fenritec.repository.FingerPrintRepository;
import com.fenritec.repository.GetUserInfoRepository;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GetUserInfoRepository> repositoryProvider;

  private final Provider<FingerPrintRepository> repositoryFingerPrintProvider;

  // Only stores the providers; no value is fetched until injectMembers runs.
  public SettingsFragment_MembersInjector(Provider<IntentStarter> intentStarterProvider,
      Provider<EventBus> eventBusProvider, Provider<GetUserInfoRepository> repositoryProvider,
      Provider<FingerPrintRepository> repositoryFingerPrintProvider) {
    this.intentStarterProvider = intentStarterProvider;
    this.eventBusProvider = eventBusProvider;
    this.repositoryProvider = repositoryProvider;
    this.repositoryFingerPrintProvider = repositoryFingerPrintProvider;
  }

  // Static factory that does the same as the constructor.
  public static MembersInjector<SettingsFragment> create(
      Provider<IntentStarter> intentStarterProvider, Provider<EventBus> eventBusProvider,
      Provider<GetUserInfoRepository> repositoryProvider,
      Provider<FingerPrintRepository> repositoryFingerPrintProvider) {
    return new SettingsFragment_MembersInjector(intentStarterProvider, eventBusProvider, repositoryProvider, repositoryFingerPrintProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Each provider's get() runs on every call, so whether instances repeat across fragments
    // depends on the providers.
    injectIntentStarter(instance, intentStarterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectRepositoryFingerPrint(instance, repositoryFingerPrintProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.home.settings.SettingsFragment.intentStarter")
  public static void injectIntentStarter(SettingsFragment instance, IntentStarter intentStarter) {
    // These direct field writes need the target fields to be non-private and in this package;
    // making them private would break these setters.
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.settings.SettingsFragment.eventBus")
  public static void injectEventBus(SettingsFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.settings.SettingsFragment.repository")
  public static void injectRepository(SettingsFragment instance,
      GetUserInfoRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.settings.SettingsFragment.repositoryFingerPrint")
  public static void injectRepositoryFingerPrint(SettingsFragment instance,
      FingerPrintRepository repositoryFingerPrint) {
    instance.repositoryFingerPrint = repositoryFingerPrint;
  }
}
