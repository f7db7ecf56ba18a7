/*
 * Implements Dagger's MembersInjector for TopUpPaymentActivity. It keeps one Provider per
 * dependency, and injectMembers asks each provider for a value and writes it into the matching
 * activity field. The static inject methods each assign one field and take the value directly.
 * DaggerTopUpPaymentComponent calls them with repositories it has just built, without going
 * through the providers. The activity fields they write cannot be private, since they are assigned
 * from this class.
 */
package com.fenritec.screens.home.menu.recharge.summary;

import com.fenritec.repository.AddDeleteFavoriteRepository;
import com.fenritec.repository.CheckOfferPrepay;
import com.fenritec.repository.ConfirmRechargeRepository;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.PayWeReloadRepository;
import com.fenritec.repository.RechargeIntPayRepository;
import com.fenritec.repository.RechargePayRepository;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TopUpPaymentActivity_MembersInjector implements MembersInjector<TopUpPaymentActivity> {
  /**
   * Kept for the injector's lifetime and queried again on every injectMembers call. Whether
   * repeated calls yield the same object depends entirely on the provider passed in.
   */
  private final Provider<ConfirmRechargeRepository> repositoryProvider;

  private final Provider<RechargePayRepository> repositoryPayProvider;

  private final Provider<PayWeReloadRepository> repositoryWeReloadProvider;

  private final Provider<RechargeIntPayRepository> repositoryIntPayProvider;

  private final Provider<CheckOfferPrepay> repositoryCheckOfferProvider;

  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<AddDeleteFavoriteRepository> repositoryAddDelFavProvider;

  private final Provider<CreditCardRepo> creditCardRepoProvider;

  /**
   * Stores the providers without checking them. A null provider shows up only later, as a
   * NullPointerException in injectMembers at that provider's step.
   */
  public TopUpPaymentActivity_MembersInjector(
      Provider<ConfirmRechargeRepository> repositoryProvider,
      Provider<RechargePayRepository> repositoryPayProvider,
      Provider<PayWeReloadRepository> repositoryWeReloadProvider,
      Provider<RechargeIntPayRepository> repositoryIntPayProvider,
      Provider<CheckOfferPrepay> repositoryCheckOfferProvider,
      Provider<IntentStarter> intentStarterProvider,
      Provider<AddDeleteFavoriteRepository> repositoryAddDelFavProvider,
      Provider<CreditCardRepo> creditCardRepoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.repositoryPayProvider = repositoryPayProvider;
    this.repositoryWeReloadProvider = repositoryWeReloadProvider;
    this.repositoryIntPayProvider = repositoryIntPayProvider;
    this.repositoryCheckOfferProvider = repositoryCheckOfferProvider;
    this.intentStarterProvider = intentStarterProvider;
    this.repositoryAddDelFavProvider = repositoryAddDelFavProvider;
    this.creditCardRepoProvider = creditCardRepoProvider;
  }

  /**
   * Same argument order as the constructor. Each parameter has a distinct type, so misordered
   * arguments are rejected by the compiler.
   */
  public static MembersInjector<TopUpPaymentActivity> create(
      Provider<ConfirmRechargeRepository> repositoryProvider,
      Provider<RechargePayRepository> repositoryPayProvider,
      Provider<PayWeReloadRepository> repositoryWeReloadProvider,
      Provider<RechargeIntPayRepository> repositoryIntPayProvider,
      Provider<CheckOfferPrepay> repositoryCheckOfferProvider,
      Provider<IntentStarter> intentStarterProvider,
      Provider<AddDeleteFavoriteRepository> repositoryAddDelFavProvider,
      Provider<CreditCardRepo> creditCardRepoProvider) {
    return new TopUpPaymentActivity_MembersInjector(repositoryProvider, repositoryPayProvider, repositoryWeReloadProvider, repositoryIntPayProvider, repositoryCheckOfferProvider, intentStarterProvider, repositoryAddDelFavProvider, creditCardRepoProvider);
  }

  /**
   * The annotation names the activity field this method writes. No null check is made, so passing
   * null simply leaves the field null.
   */
  @InjectedFieldSignature("com.fenritec.screens.home.menu.recharge.summary.TopUpPaymentActivity.creditCardRepo")
  public static void injectCreditCardRepo(TopUpPaymentActivity instance,
      CreditCardRepo creditCardRepo) {
    instance.creditCardRepo = creditCardRepo;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.recharge.summary.TopUpPaymentActivity.intentStarter")
  public static void injectIntentStarter(TopUpPaymentActivity instance,
      IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.recharge.summary.TopUpPaymentActivity.repository")
  public static void injectRepository(TopUpPaymentActivity instance,
      ConfirmRechargeRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.recharge.summary.TopUpPaymentActivity.repositoryAddDelFav")
  public static void injectRepositoryAddDelFav(TopUpPaymentActivity instance,
      AddDeleteFavoriteRepository repositoryAddDelFav) {
    instance.repositoryAddDelFav = repositoryAddDelFav;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.recharge.summary.TopUpPaymentActivity.repositoryCheckOffer")
  public static void injectRepositoryCheckOffer(TopUpPaymentActivity instance,
      CheckOfferPrepay repositoryCheckOffer) {
    instance.repositoryCheckOffer = repositoryCheckOffer;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.recharge.summary.TopUpPaymentActivity.repositoryIntPay")
  public static void injectRepositoryIntPay(TopUpPaymentActivity instance,
      RechargeIntPayRepository repositoryIntPay) {
    instance.repositoryIntPay = repositoryIntPay;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.recharge.summary.TopUpPaymentActivity.repositoryPay")
  public static void injectRepositoryPay(TopUpPaymentActivity instance,
      RechargePayRepository repositoryPay) {
    instance.repositoryPay = repositoryPay;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.recharge.summary.TopUpPaymentActivity.repositoryWeReload")
  public static void injectRepositoryWeReload(TopUpPaymentActivity instance,
      PayWeReloadRepository repositoryWeReload) {
    instance.repositoryWeReload = repositoryWeReload;
  }

  /**
   * Fields are written in the same order DaggerTopUpPaymentComponent uses. If a provider throws,
   * the earlier fields stay set and the later ones keep their old values. For example, a failure
   * in the fourth provider leaves repository, repositoryPay and repositoryWeReload assigned and
   * repositoryIntPay onward untouched.
   */
  @Override
  public void injectMembers(TopUpPaymentActivity instance) {
    injectRepository(instance, repositoryProvider.get());
    injectRepositoryPay(instance, repositoryPayProvider.get());
    injectRepositoryWeReload(instance, repositoryWeReloadProvider.get());
    injectRepositoryIntPay(instance, repositoryIntPayProvider.get());
    injectRepositoryCheckOffer(instance, repositoryCheckOfferProvider.get());
    injectIntentStarter(instance, intentStarterProvider.get());
    injectRepositoryAddDelFav(instance, repositoryAddDelFavProvider.get());
    injectCreditCardRepo(instance, creditCardRepoProvider.get());
  }
}
