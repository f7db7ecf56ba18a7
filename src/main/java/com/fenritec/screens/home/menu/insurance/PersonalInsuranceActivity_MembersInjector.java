/*
 * Assigns three dependencies into a PersonalInsuranceActivity's fields: an intent starter, a
 * credit card repository and an insurance repository. The injector holds one Provider per field.
 * injectMembers asks each provider for a value and hands it to a static per-field setter, which
 * writes the activity's field directly. The static setters are public, so a component can call
 * them with its own values without building this injector. Fields are set in the order intent
 * starter, card repository, insurance repository.
 */
package com.fenritec.screens.home.menu.insurance;

import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.InsuranceRepository;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PersonalInsuranceActivity_MembersInjector implements MembersInjector<PersonalInsuranceActivity> {
  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<CreditCardRepo> creditCardRepoProvider;

  private final Provider<InsuranceRepository> insuranceRepositoryProvider;

  public PersonalInsuranceActivity_MembersInjector(Provider<IntentStarter> intentStarterProvider,
      Provider<CreditCardRepo> creditCardRepoProvider,
      Provider<InsuranceRepository> insuranceRepositoryProvider) {
    this.intentStarterProvider = intentStarterProvider;
    this.creditCardRepoProvider = creditCardRepoProvider;
    this.insuranceRepositoryProvider = insuranceRepositoryProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<PersonalInsuranceActivity> create(
      Provider<IntentStarter> intentStarterProvider, Provider<CreditCardRepo> creditCardRepoProvider,
      Provider<InsuranceRepository> insuranceRepositoryProvider) {
    return new PersonalInsuranceActivity_MembersInjector(intentStarterProvider, creditCardRepoProvider, insuranceRepositoryProvider);
  }

  @Override
  public void injectMembers(PersonalInsuranceActivity instance) {
    // Each provider is queried once per call, so a provider that creates instances gives every
    // injected activity its own objects.
    injectIntentStarter(instance, intentStarterProvider.get());
    injectCreditCardRepo(instance, creditCardRepoProvider.get());
    injectInsuranceRepository(instance, insuranceRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.insurance.PersonalInsuranceActivity.creditCardRepo")
  public static void injectCreditCardRepo(PersonalInsuranceActivity instance,
      CreditCardRepo creditCardRepo) {
    instance.creditCardRepo = creditCardRepo;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.insurance.PersonalInsuranceActivity.insuranceRepository")
  public static void injectInsuranceRepository(PersonalInsuranceActivity instance,
      InsuranceRepository insuranceRepository) {
    instance.insuranceRepository = insuranceRepository;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.insurance.PersonalInsuranceActivity.intentStarter")
  public static void injectIntentStarter(PersonalInsuranceActivity instance,
      IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }
}
