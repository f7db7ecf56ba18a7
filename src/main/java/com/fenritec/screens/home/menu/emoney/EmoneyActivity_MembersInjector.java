/*
 * Assigns six fields of EmoneyActivity: an IntentStarter and five repositories. injectMembers
 * calls get on each provider in a fixed order and passes the result to the matching static setter.
 * DaggerEmoneyComponent calls those static setters directly with instances it builds itself,
 * bypassing the providers. Because the setters assign the fields directly from this package, those
 * fields of EmoneyActivity cannot be private.
 */
package com.fenritec.screens.home.menu.emoney;

import com.fenritec.repository.AddDeleteFavoriteRepository;
import com.fenritec.repository.CheckAccountForEmoney;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.EmoneyRepository;
import com.fenritec.repository.SaveAccountForEmoney;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class EmoneyActivity_MembersInjector implements MembersInjector<EmoneyActivity> {
  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<CreditCardRepo> creditCardRepoProvider;

  private final Provider<AddDeleteFavoriteRepository> repositoryAddDelFavProvider;

  private final Provider<CheckAccountForEmoney> repositoryCheckAccountProvider;

  private final Provider<SaveAccountForEmoney> repositorySaveAccountProvider;

  private final Provider<EmoneyRepository> repositoryProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public EmoneyActivity_MembersInjector(Provider<IntentStarter> intentStarterProvider,
      Provider<CreditCardRepo> creditCardRepoProvider,
      Provider<AddDeleteFavoriteRepository> repositoryAddDelFavProvider,
      Provider<CheckAccountForEmoney> repositoryCheckAccountProvider,
      Provider<SaveAccountForEmoney> repositorySaveAccountProvider,
      Provider<EmoneyRepository> repositoryProvider) {
    this.intentStarterProvider = intentStarterProvider;
    this.creditCardRepoProvider = creditCardRepoProvider;
    this.repositoryAddDelFavProvider = repositoryAddDelFavProvider;
    this.repositoryCheckAccountProvider = repositoryCheckAccountProvider;
    this.repositorySaveAccountProvider = repositorySaveAccountProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<EmoneyActivity> create(Provider<IntentStarter> intentStarterProvider,
      Provider<CreditCardRepo> creditCardRepoProvider,
      Provider<AddDeleteFavoriteRepository> repositoryAddDelFavProvider,
      Provider<CheckAccountForEmoney> repositoryCheckAccountProvider,
      Provider<SaveAccountForEmoney> repositorySaveAccountProvider,
      Provider<EmoneyRepository> repositoryProvider) {
    return new EmoneyActivity_MembersInjector(intentStarterProvider, creditCardRepoProvider, repositoryAddDelFavProvider, repositoryCheckAccountProvider, repositorySaveAccountProvider, repositoryProvider);
  }

  /**
   * Each get happens here, so every injection draws a new value from every provider.
   */
  @Override
  public void injectMembers(EmoneyActivity instance) {
    injectIntentStarter(instance, intentStarterProvider.get());
    injectCreditCardRepo(instance, creditCardRepoProvider.get());
    injectRepositoryAddDelFav(instance, repositoryAddDelFavProvider.get());
    injectRepositoryCheckAccount(instance, repositoryCheckAccountProvider.get());
    injectRepositorySaveAccount(instance, repositorySaveAccountProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter writes.
   */
  @InjectedFieldSignature("com.fenritec.screens.home.menu.emoney.EmoneyActivity.creditCardRepo")
  public static void injectCreditCardRepo(EmoneyActivity instance, CreditCardRepo creditCardRepo) {
    instance.creditCardRepo = creditCardRepo;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.emoney.EmoneyActivity.intentStarter")
  public static void injectIntentStarter(EmoneyActivity instance, IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.emoney.EmoneyActivity.repository")
  public static void injectRepository(EmoneyActivity instance, EmoneyRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.emoney.EmoneyActivity.repositoryAddDelFav")
  public static void injectRepositoryAddDelFav(EmoneyActivity instance,
      AddDeleteFavoriteRepository repositoryAddDelFav) {
    instance.repositoryAddDelFav = repositoryAddDelFav;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.emoney.EmoneyActivity.repositoryCheckAccount")
  public static void injectRepositoryCheckAccount(EmoneyActivity instance,
      CheckAccountForEmoney repositoryCheckAccount) {
    instance.repositoryCheckAccount = repositoryCheckAccount;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.emoney.EmoneyActivity.repositorySaveAccount")
  public static void injectRepositorySaveAccount(EmoneyActivity instance,
      SaveAccountForEmoney repositorySaveAccount) {
    instance.repositorySaveAccount = repositorySaveAccount;
  }
}
