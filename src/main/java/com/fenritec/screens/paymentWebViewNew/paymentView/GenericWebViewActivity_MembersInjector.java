/*
 * Sets the four injected fields of a GenericWebViewActivity: the intent starter, feedback status
 * repository, refresh page repository and marketing repository. Each static inject method assigns
 * one field. DaggerGenericWebViewComponent calls these methods directly and supplies the instances
 * itself. injectMembers instead takes one value from each provider held here and assigns them in
 * that same order.
 */
package com.fenritec.screens.paymentWebViewNew.paymentView;

import com.fenritec.repository.MarketingRepository;
import com.fenritec.repository.RefreshPageRepository;
import com.fenritec.repository.UpdateFeedbackStatusRepository;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GenericWebViewActivity_MembersInjector implements MembersInjector<GenericWebViewActivity> {
  /**
   * Providers are only read inside injectMembers, with one get call per field per injection.
   */
  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<UpdateFeedbackStatusRepository> statusRepoProvider;

  private final Provider<RefreshPageRepository> refreshPageRepositoryProvider;

  private final Provider<MarketingRepository> marketingRepositoryProvider;

  public GenericWebViewActivity_MembersInjector(Provider<IntentStarter> intentStarterProvider,
      Provider<UpdateFeedbackStatusRepository> statusRepoProvider,
      Provider<RefreshPageRepository> refreshPageRepositoryProvider,
      Provider<MarketingRepository> marketingRepositoryProvider) {
    this.intentStarterProvider = intentStarterProvider;
    this.statusRepoProvider = statusRepoProvider;
    this.refreshPageRepositoryProvider = refreshPageRepositoryProvider;
    this.marketingRepositoryProvider = marketingRepositoryProvider;
  }

  /**
   * Factory for the injector; the providers are stored as given, with no null checks.
   */
  public static MembersInjector<GenericWebViewActivity> create(
      Provider<IntentStarter> intentStarterProvider,
      Provider<UpdateFeedbackStatusRepository> statusRepoProvider,
      Provider<RefreshPageRepository> refreshPageRepositoryProvider,
      Provider<MarketingRepository> marketingRepositoryProvider) {
    return new GenericWebViewActivity_MembersInjector(intentStarterProvider, statusRepoProvider, refreshPageRepositoryProvider, marketingRepositoryProvider);
  }

  /**
   * The annotation names the target field. Assignment writes straight into the activity field, so
   * that field must be reachable from this package.
   */
  @InjectedFieldSignature("com.fenritec.screens.paymentWebViewNew.paymentView.GenericWebViewActivity.intentStarter")
  public static void injectIntentStarter(GenericWebViewActivity instance,
      IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.paymentWebViewNew.paymentView.GenericWebViewActivity.marketingRepository")
  public static void injectMarketingRepository(GenericWebViewActivity instance,
      MarketingRepository marketingRepository) {
    instance.marketingRepository = marketingRepository;
  }

  @InjectedFieldSignature("com.fenritec.screens.paymentWebViewNew.paymentView.GenericWebViewActivity.refreshPageRepository")
  public static void injectRefreshPageRepository(GenericWebViewActivity instance,
      RefreshPageRepository refreshPageRepository) {
    instance.refreshPageRepository = refreshPageRepository;
  }

  @InjectedFieldSignature("com.fenritec.screens.paymentWebViewNew.paymentView.GenericWebViewActivity.statusRepo")
  public static void injectStatusRepo(GenericWebViewActivity instance,
      UpdateFeedbackStatusRepository statusRepo) {
    instance.statusRepo = statusRepo;
  }

  /**
   * Calls get on each provider on every invocation, so whether activities share objects depends on
   * the providers passed in. A provider that returns null puts null into the field, because no
   * check is made here.
   */
  @Override
  public void injectMembers(GenericWebViewActivity instance) {
    injectIntentStarter(instance, intentStarterProvider.get());
    injectStatusRepo(instance, statusRepoProvider.get());
    injectRefreshPageRepository(instance, refreshPageRepositoryProvider.get());
    injectMarketingRepository(instance, marketingRepositoryProvider.get());
  }
}
