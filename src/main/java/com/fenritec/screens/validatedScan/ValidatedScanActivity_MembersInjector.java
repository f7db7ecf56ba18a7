/*
 * Fills three fields of a ValidatedScanActivity: a log repository, an intent starter and a scan
 * code holder. An instance holds one javax.inject Provider per field, and injectMembers pulls one
 * value from each and passes it to the matching static setter. The static setters also work on
 * their own, for a caller that already holds the values. The activity's fields are assigned
 * directly from this class, so none of them can be private.
 */
package com.fenritec.screens.validatedScan;

import com.fenritec.repository.LogRequestRepository;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ScanCodeHolder;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ValidatedScanActivity_MembersInjector implements MembersInjector<ValidatedScanActivity> {
  private final Provider<LogRequestRepository> repositoryLogProvider;

  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<ScanCodeHolder> scanCodeHolderProvider;

  public ValidatedScanActivity_MembersInjector(Provider<LogRequestRepository> repositoryLogProvider,
      Provider<IntentStarter> intentStarterProvider, Provider<ScanCodeHolder> scanCodeHolderProvider) {
    this.repositoryLogProvider = repositoryLogProvider;
    this.intentStarterProvider = intentStarterProvider;
    this.scanCodeHolderProvider = scanCodeHolderProvider;
  }

  public static MembersInjector<ValidatedScanActivity> create(
      Provider<LogRequestRepository> repositoryLogProvider,
      Provider<IntentStarter> intentStarterProvider, Provider<ScanCodeHolder> scanCodeHolderProvider) {
    return new ValidatedScanActivity_MembersInjector(repositoryLogProvider, intentStarterProvider, scanCodeHolderProvider);
  }

  @Override
  public void injectMembers(ValidatedScanActivity instance) {
    // Each provider is asked exactly once per injected activity. The provider's own scoping
    // decides whether two activities end up sharing a value.
    injectRepositoryLog(instance, repositoryLogProvider.get());
    injectIntentStarter(instance, intentStarterProvider.get());
    injectScanCodeHolder(instance, scanCodeHolderProvider.get());
  }

  /**
   * The annotation records which activity field this setter writes. No null check is made, so a
   * null argument is stored as is.
   */
  @InjectedFieldSignature("com.fenritec.screens.validatedScan.ValidatedScanActivity.repositoryLog")
  public static void injectRepositoryLog(ValidatedScanActivity instance,
      LogRequestRepository repositoryLog) {
    instance.repositoryLog = repositoryLog;
  }

  @InjectedFieldSignature("com.fenritec.screens.validatedScan.ValidatedScanActivity.intentStarter")
  public static void injectIntentStarter(ValidatedScanActivity instance,
      IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.validatedScan.ValidatedScanActivity.scanCodeHolder")
  public static void injectScanCodeHolder(ValidatedScanActivity instance,
      ScanCodeHolder scanCodeHolder) {
    instance.scanCodeHolder = scanCodeHolder;
  }
}
