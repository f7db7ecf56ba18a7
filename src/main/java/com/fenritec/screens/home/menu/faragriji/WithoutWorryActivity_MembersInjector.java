/*
 * Assigns the three injected fields of WithoutWorryActivity from Dagger providers. injectMembers
 * takes one instance from each provider on every call and sets it through a static method per
 * field. These assign the fields directly, so the fields must stay visible within the package.
 */
package com.fenritec.screens.home.menu.faragriji;

import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.FaraGrijaRepository;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WithoutWorryActivity_MembersInjector implements MembersInjector<WithoutWorryActivity> {
  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<CreditCardRepo> creditCardRepoProvider;

  private final Provider<FaraGrijaRepository> faraGrijaRepositoryProvider;

  /**
   * The constructor only stores the providers; no instance is requested until injectMembers runs.
   */
  public WithoutWorryActivity_MembersInjector(Provider<IntentStarter> intentStarterProvider,
      Provider<CreditCardRepo> creditCardRepoProvider,
      Provider<FaraGrijaRepository> faraGrijaRepositoryProvider) {
    this.intentStarterProvider = intentStarterProvider;
    this.creditCardRepoProvider = creditCardRepoProvider;
    this.faraGrijaRepositoryProvider = faraGrijaRepositoryProvider;
  }

  public static MembersInjector<WithoutWorryActivity> create(
      Provider<IntentStarter> intentStarterProvider,
      Provider<CreditCardRepo> creditCardRepoProvider,
      Provider<FaraGrijaRepository> faraGrijaRepositoryProvider) {
    return new WithoutWorryActivity_MembersInjector(intentStarterProvider, creditCardRepoProvider, faraGrijaRepositoryProvider);
  }

  /**
   * Fields are set in a fixed order, intentStarter first, then creditCardRepo, then
   * faraGrijaRepository. Each call gets fresh provider results, whose sharing depends on the
   * bindings' scopes.
   */
  @Override
  public void injectMembers(WithoutWorryActivity instance) {
    injectIntentStarter(instance, intentStarterProvider.get());
    injectCreditCardRepo(instance, creditCardRepoProvider.get());
    injectFaraGrijaRepository(instance, faraGrijaRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.faragriji.WithoutWorryActivity.creditCardRepo")
  public static void injectCreditCardRepo(WithoutWorryActivity instance,
      CreditCardRepo creditCardRepo) {
    instance.creditCardRepo = creditCardRepo;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.faragriji.WithoutWorryActivity.faraGrijaRepository")
  public static void injectFaraGrijaRepository(WithoutWorryActivity instance,
      FaraGrijaRepository faraGrijaRepository) {
    instance.faraGrijaRepository = faraGrijaRepository;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.faragriji.WithoutWorryActivity.intentStarter")
  public static void injectIntentStarter(WithoutWorryActivity instance,
      IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }
}
