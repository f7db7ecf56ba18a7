/*
 * Sets the fragment's eventBus and repository fields by writing them directly, which works because
 * both are package-private and share this package. injectMembers takes one value from each
 * provider per call, event bus first, then repository. The static inject methods let a component
 * supply values it built itself, as DaggerNotificationSettingsComponent does, without any
 * providers.
 */
package com.fenritec.screens.home.settings.notification;

import com.fenritec.repository.NotificationSettingsRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationSettingsFragment_MembersInjector implements MembersInjector<NotificationSettingsFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<NotificationSettingsRepository> repositoryProvider;

  public NotificationSettingsFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<NotificationSettingsRepository> repositoryProvider) {
    this.eventBusProvider = eventBusProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<NotificationSettingsFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<NotificationSettingsRepository> repositoryProvider) {
    return new NotificationSettingsFragment_MembersInjector(eventBusProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(NotificationSettingsFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.home.settings.notification.NotificationSettingsFragment.eventBus")
  public static void injectEventBus(NotificationSettingsFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.settings.notification.NotificationSettingsFragment.repository")
  public static void injectRepository(NotificationSettingsFragment instance,
      NotificationSettingsRepository repository) {
    instance.repository = repository;
  }
}
