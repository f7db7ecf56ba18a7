/*
 * Copies three dependencies into the fields of a BridgeTaxActivity: an intent starter, a credit
 * card repository and a process product repository. An instance holds one provider for each, and
 * injectMembers pulls a value from each provider and hands it to the matching static inject
 * method, which assigns the field. DaggerBridgeTaxComponent calls those static methods directly
 * with values it builds itself, so the providers are only used when injecting through an instance
 * made by create.
 */
package com.fenritec.screens.home.menu.bridgetax;

import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.ProcessProductRepo;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BridgeTaxActivity_MembersInjector implements MembersInjector<BridgeTaxActivity> {
  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<CreditCardRepo> creditCardRepoProvider;

  private final Provider<ProcessProductRepo> repositoryProcessProductProvider;

  public BridgeTaxActivity_MembersInjector(Provider<IntentStarter> intentStarterProvider,
      Provider<CreditCardRepo> creditCardRepoProvider,
      Provider<ProcessProductRepo> repositoryProcessProductProvider) {
    this.intentStarterProvider = intentStarterProvider;
    this.creditCardRepoProvider = creditCardRepoProvider;
    this.repositoryProcessProductProvider = repositoryProcessProductProvider;
  }

  public static MembersInjector<BridgeTaxActivity> create(
      Provider<IntentStarter> intentStarterProvider,
      Provider<CreditCardRepo> creditCardRepoProvider,
      Provider<ProcessProductRepo> repositoryProcessProductProvider) {
    return new BridgeTaxActivity_MembersInjector(intentStarterProvider, creditCardRepoProvider, repositoryProcessProductProvider);
  }

  /**
   * Calls get on every provider each time it runs; whether that yields a new object or a shared
   * one depends on the providers passed to create.
   */
  @Override
  public void injectMembers(BridgeTaxActivity instance) {
    injectIntentStarter(instance, intentStarterProvider.get());
    injectCreditCardRepo(instance, creditCardRepoProvider.get());
    injectRepositoryProcessProduct(instance, repositoryProcessProductProvider.get());
  }

  /**
   * Assigns the activity field directly, so that field cannot be private; the annotation names the
   * field this method sets.
   */
  @InjectedFieldSignature("com.fenritec.screens.home.menu.bridgetax.BridgeTaxActivity.intentStarter")
  public static void injectIntentStarter(BridgeTaxActivity instance, IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.bridgetax.BridgeTaxActivity.creditCardRepo")
  public static void injectCreditCardRepo(BridgeTaxActivity instance,
      CreditCardRepo creditCardRepo) {
    instance.creditCardRepo = creditCardRepo;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.bridgetax.BridgeTaxActivity.repositoryProcessProduct")
  public static void injectRepositoryProcessProduct(BridgeTaxActivity instance,
      ProcessProductRepo repositoryProcessProduct) {
    instance.repositoryProcessProduct = repositoryProcessProduct;
  }
}
