/*
 * Implements Dagger's MembersInjector for HelpActivity. It keeps one Provider per injectable
 * field, and injectMembers takes a value from each provider and writes it straight into the
 * activity's package-private fields. The static helpers let a component assign a single field
 * without creating an injector, which is how DaggerFaqComponent uses them.
 */
package com.fenritec.screens.home.settings.help;

import com.fenritec.api.QRShopApiService;
import com.fenritec.repository.FaqRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HelpActivity_MembersInjector implements MembersInjector<HelpActivity> {
  private final Provider<QRShopApiService> retrofitTransportTicketsProvider;

  private final Provider<FaqRepository> repositoryProvider;

  public HelpActivity_MembersInjector(
      Provider<QRShopApiService> retrofitTransportTicketsProvider,
      Provider<FaqRepository> repositoryProvider) {
    this.retrofitTransportTicketsProvider = retrofitTransportTicketsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<HelpActivity> create(
      Provider<QRShopApiService> retrofitTransportTicketsProvider,
      Provider<FaqRepository> repositoryProvider) {
    return new HelpActivity_MembersInjector(retrofitTransportTicketsProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    // Each call asks its provider for a value, so whether the activity gets a shared or a fresh
    // instance depends on how that provider is scoped.
    injectRetrofitTransportTickets(instance, retrofitTransportTicketsProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * The annotation records the exact field this helper writes, so Dagger can match the helper to
   * HelpActivity.retrofitTransportTickets.
   */
  @InjectedFieldSignature("com.fenritec.screens.home.settings.help.HelpActivity.retrofitTransportTickets")
  public static void injectRetrofitTransportTickets(HelpActivity instance,
      QRShopApiService retrofitTransportTickets) {
    // A direct assignment works only because the field is not private and this class is in the
    // same package.
    instance.retrofitTransportTickets = retrofitTransportTickets;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.settings.help.HelpActivity.repository")
  public static void injectRepository(HelpActivity instance, FaqRepository repository) {
    instance.repository = repository;
  }
}
