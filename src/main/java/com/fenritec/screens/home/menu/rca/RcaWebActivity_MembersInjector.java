/*
 * Assigns the three injected fields of RcaWebActivity: the intent starter, the travel data handler
 * stored as repository, and the credit card repo. An instance built with create pulls one value
 * from each Provider in injectMembers and writes it through the static setters.
 * DaggerRcaWebActivityComponent calls those static setters directly with values it builds itself,
 * so it never needs an instance of this class.
 */
package com.fenritec.screens.home.menu.rca;

import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.RCATravelDataHandler;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RcaWebActivity_MembersInjector implements MembersInjector<RcaWebActivity> {
  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<RCATravelDataHandler> repositoryProvider;

  private final Provider<CreditCardRepo> creditCardRepoProvider;

  public RcaWebActivity_MembersInjector(Provider<IntentStarter> intentStarterProvider,
      Provider<RCATravelDataHandler> repositoryProvider,
      Provider<CreditCardRepo> creditCardRepoProvider) {
    this.intentStarterProvider = intentStarterProvider;
    this.repositoryProvider = repositoryProvider;
    this.creditCardRepoProvider = creditCardRepoProvider;
  }

  public static MembersInjector<RcaWebActivity> create(
      Provider<IntentStarter> intentStarterProvider,
      Provider<RCATravelDataHandler> repositoryProvider,
      Provider<CreditCardRepo> creditCardRepoProvider) {
    return new RcaWebActivity_MembersInjector(intentStarterProvider, repositoryProvider, creditCardRepoProvider);
  }

  @Override
  public void injectMembers(RcaWebActivity instance) {
    // Each provider is queried exactly once per call, and the fields are set in the order intent
    // starter, repository, credit card repo.
    injectIntentStarter(instance, intentStarterProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectCreditCardRepo(instance, creditCardRepoProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.rca.RcaWebActivity.intentStarter")
  public static void injectIntentStarter(RcaWebActivity instance, IntentStarter intentStarter) {
    // This writes straight to the field with no null check, so the field must stay accessible from
    // this package for this assignment to compile.
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.rca.RcaWebActivity.repository")
  public static void injectRepository(RcaWebActivity instance, RCATravelDataHandler repository) {
    // The RCATravelDataHandler value lands in the field named repository.
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.rca.RcaWebActivity.creditCardRepo")
  public static void injectCreditCardRepo(RcaWebActivity instance, CreditCardRepo creditCardRepo) {
    instance.creditCardRepo = creditCardRepo;
  }
}
