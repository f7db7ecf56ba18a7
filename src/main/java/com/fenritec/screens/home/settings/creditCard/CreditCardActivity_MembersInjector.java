/*
 * Assigns the three injected fields of CreditCardActivity: repository, intentStarter and eventBus.
 * injectMembers takes one instance from each Provider, in that order, and passes it to that
 * field's static setter. The setters write the fields directly, so those fields must not be
 * private in the activity. DaggerCreditCardComponent calls the setters itself with its own
 * instances and does not use injectMembers. Each InjectedFieldSignature names the field its setter
 * writes.
 */
package com.fenritec.screens.home.settings.creditCard;

import com.fenritec.repository.CreditCardRepo;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CreditCardActivity_MembersInjector implements MembersInjector<CreditCardActivity> {
  private final Provider<CreditCardRepo> repositoryProvider;

  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<EventBus> eventBusProvider;

  public CreditCardActivity_MembersInjector(Provider<CreditCardRepo> repositoryProvider,
      Provider<IntentStarter> intentStarterProvider, Provider<EventBus> eventBusProvider) {
    this.repositoryProvider = repositoryProvider;
    this.intentStarterProvider = intentStarterProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<CreditCardActivity> create(
      Provider<CreditCardRepo> repositoryProvider, Provider<IntentStarter> intentStarterProvider,
      Provider<EventBus> eventBusProvider) {
    // Only stores the providers; no dependency is created until injectMembers calls them.
    return new CreditCardActivity_MembersInjector(repositoryProvider, intentStarterProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(CreditCardActivity instance) {
    injectRepository(instance, repositoryProvider.get());
    injectIntentStarter(instance, intentStarterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.home.settings.creditCard.CreditCardActivity.repository")
  public static void injectRepository(CreditCardActivity instance, CreditCardRepo repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.settings.creditCard.CreditCardActivity.intentStarter")
  public static void injectIntentStarter(CreditCardActivity instance,
      IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.settings.creditCard.CreditCardActivity.eventBus")
  public static void injectEventBus(CreditCardActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
