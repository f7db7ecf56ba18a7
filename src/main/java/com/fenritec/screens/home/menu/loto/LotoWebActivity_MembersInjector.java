/*
 * Assigns an intent starter, a LotoRepository and a CreditCardRepo into a LotoWebActivity's
 * fields. Each dependency comes from its own Provider. injectMembers pulls one value from each
 * provider and passes it to a static setter that writes the field. The setters are public so that
 * a component can call them with values it builds itself, as DaggerLotoComponent does.
 */
package com.fenritec.screens.home.menu.loto;

import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.LotoRepository;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LotoWebActivity_MembersInjector implements MembersInjector<LotoWebActivity> {
  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<LotoRepository> repositoryProvider;

  private final Provider<CreditCardRepo> creditCardRepoProvider;

  public LotoWebActivity_MembersInjector(Provider<IntentStarter> intentStarterProvider,
      Provider<LotoRepository> repositoryProvider,
      Provider<CreditCardRepo> creditCardRepoProvider) {
    this.intentStarterProvider = intentStarterProvider;
    this.repositoryProvider = repositoryProvider;
    this.creditCardRepoProvider = creditCardRepoProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<LotoWebActivity> create(
      Provider<IntentStarter> intentStarterProvider, Provider<LotoRepository> repositoryProvider,
      Provider<CreditCardRepo> creditCardRepoProvider) {
    return new LotoWebActivity_MembersInjector(intentStarterProvider, repositoryProvider, creditCardRepoProvider);
  }

  @Override
  public void injectMembers(LotoWebActivity instance) {
    injectIntentStarter(instance, intentStarterProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectCreditCardRepo(instance, creditCardRepoProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.loto.LotoWebActivity.creditCardRepo")
  public static void injectCreditCardRepo(LotoWebActivity instance,
      CreditCardRepo creditCardRepo) {
    instance.creditCardRepo = creditCardRepo;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.loto.LotoWebActivity.intentStarter")
  public static void injectIntentStarter(LotoWebActivity instance, IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.loto.LotoWebActivity.repository")
  public static void injectRepository(LotoWebActivity instance, LotoRepository repository) {
    instance.repository = repository;
  }
}
