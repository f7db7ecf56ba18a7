/*
 * Members injector that fills three non-private fields of a DiscountedTicketsEleviIntermActivity:
 * its intent starter, scan code holder and student registration repository. Providers are held
 * from construction, and injectMembers asks each one for a value and assigns it through the static
 * setters. DaggerDiscountedTicketsEleviIntermComponent calls the static setters directly with
 * values it builds, so it does not use the providers.
 */
package com.fenritec.screens.home.menu.transport;

import com.fenritec.repository.RegisterStudentRepository;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ScanCodeHolder;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DiscountedTicketsEleviIntermActivity_MembersInjector implements MembersInjector<DiscountedTicketsEleviIntermActivity> {
  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<ScanCodeHolder> scanCodeHolderProvider;

  private final Provider<RegisterStudentRepository> repositoryStudentProvider;

  public DiscountedTicketsEleviIntermActivity_MembersInjector(
      Provider<IntentStarter> intentStarterProvider, Provider<ScanCodeHolder> scanCodeHolderProvider,
      Provider<RegisterStudentRepository> repositoryStudentProvider) {
    this.intentStarterProvider = intentStarterProvider;
    this.scanCodeHolderProvider = scanCodeHolderProvider;
    this.repositoryStudentProvider = repositoryStudentProvider;
  }

  public static MembersInjector<DiscountedTicketsEleviIntermActivity> create(
      Provider<IntentStarter> intentStarterProvider, Provider<ScanCodeHolder> scanCodeHolderProvider,
      Provider<RegisterStudentRepository> repositoryStudentProvider) {
    return new DiscountedTicketsEleviIntermActivity_MembersInjector(intentStarterProvider, scanCodeHolderProvider, repositoryStudentProvider);
  }

  /**
   * Each provider is queried once per call, in field order; a provider that throws leaves the
   * later fields unset.
   */
  @Override
  public void injectMembers(DiscountedTicketsEleviIntermActivity instance) {
    injectIntentStarter(instance, intentStarterProvider.get());
    injectScanCodeHolder(instance, scanCodeHolderProvider.get());
    injectRepositoryStudent(instance, repositoryStudentProvider.get());
  }

  /**
   * Writes the field directly, which requires it to be visible in this package; the annotation
   * records which field that is.
   */
  @InjectedFieldSignature("com.fenritec.screens.home.menu.transport.DiscountedTicketsEleviIntermActivity.intentStarter")
  public static void injectIntentStarter(DiscountedTicketsEleviIntermActivity instance,
      IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.transport.DiscountedTicketsEleviIntermActivity.scanCodeHolder")
  public static void injectScanCodeHolder(DiscountedTicketsEleviIntermActivity instance,
      ScanCodeHolder scanCodeHolder) {
    instance.scanCodeHolder = scanCodeHolder;
  }

  /**
   * The repository passed in is stored as is; DaggerDiscountedTicketsEleviIntermComponent hands
   * over one already given its API service.
   */
  @InjectedFieldSignature("com.fenritec.screens.home.menu.transport.DiscountedTicketsEleviIntermActivity.repositoryStudent")
  public static void injectRepositoryStudent(DiscountedTicketsEleviIntermActivity instance,
      RegisterStudentRepository repositoryStudent) {
    instance.repositoryStudent = repositoryStudent;
  }
}
