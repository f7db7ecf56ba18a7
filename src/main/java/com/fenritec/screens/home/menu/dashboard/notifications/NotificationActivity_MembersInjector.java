/*
 * Writes the four @Inject fields of NotificationActivity, either from stored providers through
 * injectMembers or directly through the static inject methods. The static methods assign the
 * package-visible fields, and DaggerNotificationActivityComponent calls them with instances it
 * builds itself.
 */
package com.fenritec.screens.home.menu.dashboard.notifications;

import com.fenritec.repository.DeleteMessageRepository;
import com.fenritec.repository.GetInboxRepository;
import com.fenritec.repository.ReadInboxRepository;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NotificationActivity_MembersInjector implements MembersInjector<NotificationActivity> {
  /**
   * Each provider is queried once per injectMembers call; whether that yields a new or a shared
   * instance depends on the provider.
   */
  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<GetInboxRepository> repositoryProvider;

  private final Provider<ReadInboxRepository> repositoryReadInboxProvider;

  private final Provider<DeleteMessageRepository> repositoryDeleteProvider;

  public NotificationActivity_MembersInjector(
      Provider<IntentStarter> intentStarterProvider,
      Provider<GetInboxRepository> repositoryProvider,
      Provider<ReadInboxRepository> repositoryReadInboxProvider,
      Provider<DeleteMessageRepository> repositoryDeleteProvider) {
    this.intentStarterProvider = intentStarterProvider;
    this.repositoryProvider = repositoryProvider;
    this.repositoryReadInboxProvider = repositoryReadInboxProvider;
    this.repositoryDeleteProvider = repositoryDeleteProvider;
  }

  /**
   * Static factory that does the same as the constructor; the providers are stored exactly as
   * given, without null checks.
   */
  public static MembersInjector<NotificationActivity> create(
      Provider<IntentStarter> intentStarterProvider,
      Provider<GetInboxRepository> repositoryProvider,
      Provider<ReadInboxRepository> repositoryReadInboxProvider,
      Provider<DeleteMessageRepository> repositoryDeleteProvider) {
    return new NotificationActivity_MembersInjector(intentStarterProvider, repositoryProvider, repositoryReadInboxProvider, repositoryDeleteProvider);
  }

  /**
   * Assigns the field directly, which works because the field is package-visible and this class
   * shares its package; the annotation records which field is written, and the three methods below
   * follow the same pattern.
   */
  @InjectedFieldSignature("com.fenritec.screens.home.menu.dashboard.notifications.NotificationActivity.intentStarter")
  public static void injectIntentStarter(NotificationActivity instance,
      IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.dashboard.notifications.NotificationActivity.repository")
  public static void injectRepository(NotificationActivity instance,
      GetInboxRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.dashboard.notifications.NotificationActivity.repositoryDelete")
  public static void injectRepositoryDelete(NotificationActivity instance,
      DeleteMessageRepository repositoryDelete) {
    instance.repositoryDelete = repositoryDelete;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.dashboard.notifications.NotificationActivity.repositoryReadInbox")
  public static void injectRepositoryReadInbox(NotificationActivity instance,
      ReadInboxRepository repositoryReadInbox) {
    instance.repositoryReadInbox = repositoryReadInbox;
  }

  /**
   * Calls get() on each provider and injects in a fixed order: intent starter, then the inbox,
   * read and delete repositories, matching the order of the component's own inject method.
   */
  @Override
  public void injectMembers(NotificationActivity instance) {
    injectIntentStarter(instance, intentStarterProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectRepositoryReadInbox(instance, repositoryReadInboxProvider.get());
    injectRepositoryDelete(instance, repositoryDeleteProvider.get());
  }
}
