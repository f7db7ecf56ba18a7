/*
 * Sets the six dependency fields of TicketPaymentActivity from six Providers. create or the
 * constructor stores the providers, and injectMembers calls get on each once and passes the result
 * to the static setter for the matching field. DaggerTicketPaymentComponent also calls these
 * static setters directly, passing repositories it builds itself instead of going through
 * providers. The setters write the activity's fields directly, and this class sits in the same
 * package as the activity.
 */
package com.fenritec.screens.home.menu.transport.payment;

import com.fenritec.repository.AddDeleteFavoriteRepository;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.PayTransportRepository;
import com.fenritec.repository.SmsCheckDataHandler;
import com.fenritec.repository.TransportSummaryRepository;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TicketPaymentActivity_MembersInjector implements MembersInjector<TicketPaymentActivity> {
  /**
   * There is one provider per injected field; each is queried once per injectMembers call, so a
   * provider that returns new objects gives each activity its own instances.
   */
  private final Provider<PayTransportRepository> repositoryProvider;

  private final Provider<TransportSummaryRepository> repositorySummaryProvider;

  private final Provider<SmsCheckDataHandler> repositorySmsProvider;

  private final Provider<AddDeleteFavoriteRepository> repositoryAddDelFavProvider;

  private final Provider<CreditCardRepo> creditCardRepoProvider;

  private final Provider<IntentStarter> intentStarterProvider;

  public TicketPaymentActivity_MembersInjector(Provider<PayTransportRepository> repositoryProvider,
      Provider<TransportSummaryRepository> repositorySummaryProvider,
      Provider<SmsCheckDataHandler> repositorySmsProvider,
      Provider<AddDeleteFavoriteRepository> repositoryAddDelFavProvider,
      Provider<CreditCardRepo> creditCardRepoProvider,
      Provider<IntentStarter> intentStarterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.repositorySummaryProvider = repositorySummaryProvider;
    this.repositorySmsProvider = repositorySmsProvider;
    this.repositoryAddDelFavProvider = repositoryAddDelFavProvider;
    this.creditCardRepoProvider = creditCardRepoProvider;
    this.intentStarterProvider = intentStarterProvider;
  }

  public static MembersInjector<TicketPaymentActivity> create(
      Provider<PayTransportRepository> repositoryProvider,
      Provider<TransportSummaryRepository> repositorySummaryProvider,
      Provider<SmsCheckDataHandler> repositorySmsProvider,
      Provider<AddDeleteFavoriteRepository> repositoryAddDelFavProvider,
      Provider<CreditCardRepo> creditCardRepoProvider,
      Provider<IntentStarter> intentStarterProvider) {
    // Only forwards to the constructor, so callers may use either.
    return new TicketPaymentActivity_MembersInjector(repositoryProvider, repositorySummaryProvider, repositorySmsProvider, repositoryAddDelFavProvider, creditCardRepoProvider, intentStarterProvider);
  }

  @Override
  public void injectMembers(TicketPaymentActivity instance) {
    // The get calls run in this order; if a provider throws, injection stops partway and the later
    // fields stay unset.
    injectRepository(instance, repositoryProvider.get());
    injectRepositorySummary(instance, repositorySummaryProvider.get());
    injectRepositorySms(instance, repositorySmsProvider.get());
    injectRepositoryAddDelFav(instance, repositoryAddDelFavProvider.get());
    injectCreditCardRepo(instance, creditCardRepoProvider.get());
    injectIntentStarter(instance, intentStarterProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter writes; the value is stored as
   * given without a null check, so a null argument leaves the field null.
   */
  @InjectedFieldSignature("com.fenritec.screens.home.menu.transport.payment.TicketPaymentActivity.creditCardRepo")
  public static void injectCreditCardRepo(TicketPaymentActivity instance,
      CreditCardRepo creditCardRepo) {
    instance.creditCardRepo = creditCardRepo;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.transport.payment.TicketPaymentActivity.intentStarter")
  public static void injectIntentStarter(TicketPaymentActivity instance,
      IntentStarter intentStarter) {
    // The component passes the intent starter from appComponent here, already null-checked.
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.transport.payment.TicketPaymentActivity.repository")
  public static void injectRepository(TicketPaymentActivity instance,
      PayTransportRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.transport.payment.TicketPaymentActivity.repositoryAddDelFav")
  public static void injectRepositoryAddDelFav(TicketPaymentActivity instance,
      AddDeleteFavoriteRepository repositoryAddDelFav) {
    instance.repositoryAddDelFav = repositoryAddDelFav;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.transport.payment.TicketPaymentActivity.repositorySms")
  public static void injectRepositorySms(TicketPaymentActivity instance,
      SmsCheckDataHandler repositorySms) {
    instance.repositorySms = repositorySms;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.transport.payment.TicketPaymentActivity.repositorySummary")
  public static void injectRepositorySummary(TicketPaymentActivity instance,
      TransportSummaryRepository repositorySummary) {
    instance.repositorySummary = repositorySummary;
  }
}
