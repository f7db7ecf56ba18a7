/*
 * Sets the three injected fields of MyAccountFragment. injectMembers sets all of them at once from
 * the stored Providers, while the static methods set one field each and are what
 * DaggerMyAccountComponent calls directly. The static methods assign the package-visible fields
 * directly, so this class must stay in the fragment's package.
 */
package com.fenritec.screens.home.settings.myAccount;

import com.fenritec.repository.GetMyAccountRepository;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MyAccountFragment_MembersInjector implements MembersInjector<MyAccountFragment> {
  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<GetMyAccountRepository> repositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  public MyAccountFragment_MembersInjector(Provider<IntentStarter> intentStarterProvider,
      Provider<GetMyAccountRepository> repositoryProvider, Provider<EventBus> eventBusProvider) {
    this.intentStarterProvider = intentStarterProvider;
    this.repositoryProvider = repositoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<MyAccountFragment> create(
      Provider<IntentStarter> intentStarterProvider,
      Provider<GetMyAccountRepository> repositoryProvider, Provider<EventBus> eventBusProvider) {
    return new MyAccountFragment_MembersInjector(intentStarterProvider, repositoryProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(MyAccountFragment instance) {
    // Each get() is called once per injection, so a provider that creates new objects gives each
    // fragment its own instance. The order matches the component's: intent starter, repository,
    // event bus.
    injectIntentStarter(instance, intentStarterProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * The string names the exact field written here. Renaming the field in MyAccountFragment needs a
   * matching change in this signature and in the assignment below.
   */
  @InjectedFieldSignature("com.fenritec.screens.home.settings.myAccount.MyAccountFragment.intentStarter")
  public static void injectIntentStarter(MyAccountFragment instance, IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.settings.myAccount.MyAccountFragment.repository")
  public static void injectRepository(MyAccountFragment instance, GetMyAccountRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.settings.myAccount.MyAccountFragment.eventBus")
  public static void injectEventBus(MyAccountFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
