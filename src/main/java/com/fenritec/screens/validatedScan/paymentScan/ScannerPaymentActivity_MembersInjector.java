/*
 * Fills six fields of a ScannerPaymentActivity: the intent starter, credit card repository, scan
 * code holder, mall parking discount repository, universal scan repository and parking repository.
 * Used as a MembersInjector, it is built from one Provider per field, and injectMembers pulls one
 * value from each in that order. The static setters need no instance, and
 * DaggerScannerPaymentComponent calls them directly with values it builds itself, so the providers
 * are not used on that path. Each setter writes straight to a field of the activity, so those
 * fields cannot be private.
 */
package com.fenritec.screens.validatedScan.paymentScan;

import com.fenritec.repository.ApplyDiscountMallParkingRepository;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.PayParkingScanRepository;
import com.fenritec.repository.PayUniversalScan;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ScanCodeHolder;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ScannerPaymentActivity_MembersInjector implements MembersInjector<ScannerPaymentActivity> {
  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<CreditCardRepo> creditCardRepoProvider;

  private final Provider<ScanCodeHolder> scanCodeHolderProvider;

  private final Provider<ApplyDiscountMallParkingRepository> applyDiscountMallParkingRepositoryProvider;

  private final Provider<PayUniversalScan> repositoryPayUniversalScanProvider;

  private final Provider<PayParkingScanRepository> parkingRepositoryProvider;

  /**
   * Only stores the providers. No value is requested until injectMembers runs.
   */
  public ScannerPaymentActivity_MembersInjector(Provider<IntentStarter> intentStarterProvider,
      Provider<CreditCardRepo> creditCardRepoProvider,
      Provider<ScanCodeHolder> scanCodeHolderProvider,
      Provider<ApplyDiscountMallParkingRepository> applyDiscountMallParkingRepositoryProvider,
      Provider<PayUniversalScan> repositoryPayUniversalScanProvider,
      Provider<PayParkingScanRepository> parkingRepositoryProvider) {
    this.intentStarterProvider = intentStarterProvider;
    this.creditCardRepoProvider = creditCardRepoProvider;
    this.scanCodeHolderProvider = scanCodeHolderProvider;
    this.applyDiscountMallParkingRepositoryProvider = applyDiscountMallParkingRepositoryProvider;
    this.repositoryPayUniversalScanProvider = repositoryPayUniversalScanProvider;
    this.parkingRepositoryProvider = parkingRepositoryProvider;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static MembersInjector<ScannerPaymentActivity> create(
      Provider<IntentStarter> intentStarterProvider,
      Provider<CreditCardRepo> creditCardRepoProvider,
      Provider<ScanCodeHolder> scanCodeHolderProvider,
      Provider<ApplyDiscountMallParkingRepository> applyDiscountMallParkingRepositoryProvider,
      Provider<PayUniversalScan> repositoryPayUniversalScanProvider,
      Provider<PayParkingScanRepository> parkingRepositoryProvider) {
    return new ScannerPaymentActivity_MembersInjector(intentStarterProvider, creditCardRepoProvider, scanCodeHolderProvider, applyDiscountMallParkingRepositoryProvider, repositoryPayUniversalScanProvider, parkingRepositoryProvider);
  }

  @Override
  public void injectMembers(ScannerPaymentActivity instance) {
    // Each provider's get() runs once per injected activity. If one of them throws, the fields set
    // earlier in this sequence stay assigned and the rest are left untouched.
    injectIntentStarter(instance, intentStarterProvider.get());
    injectCreditCardRepo(instance, creditCardRepoProvider.get());
    injectScanCodeHolder(instance, scanCodeHolderProvider.get());
    injectApplyDiscountMallParkingRepository(instance, applyDiscountMallParkingRepositoryProvider.get());
    injectRepositoryPayUniversalScan(instance, repositoryPayUniversalScanProvider.get());
    injectParkingRepository(instance, parkingRepositoryProvider.get());
  }

  /**
   * The annotation names the activity field this setter writes. No null check is made, so a null
   * argument is stored as is.
   */
  @InjectedFieldSignature("com.fenritec.screens.validatedScan.paymentScan.ScannerPaymentActivity.intentStarter")
  public static void injectIntentStarter(ScannerPaymentActivity instance,
      IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.validatedScan.paymentScan.ScannerPaymentActivity.creditCardRepo")
  public static void injectCreditCardRepo(ScannerPaymentActivity instance,
      CreditCardRepo creditCardRepo) {
    instance.creditCardRepo = creditCardRepo;
  }

  @InjectedFieldSignature("com.fenritec.screens.validatedScan.paymentScan.ScannerPaymentActivity.scanCodeHolder")
  public static void injectScanCodeHolder(ScannerPaymentActivity instance,
      ScanCodeHolder scanCodeHolder) {
    instance.scanCodeHolder = scanCodeHolder;
  }

  @InjectedFieldSignature("com.fenritec.screens.validatedScan.paymentScan.ScannerPaymentActivity.applyDiscountMallParkingRepository")
  public static void injectApplyDiscountMallParkingRepository(ScannerPaymentActivity instance,
      ApplyDiscountMallParkingRepository applyDiscountMallParkingRepository) {
    instance.applyDiscountMallParkingRepository = applyDiscountMallParkingRepository;
  }

  @InjectedFieldSignature("com.fenritec.screens.validatedScan.paymentScan.ScannerPaymentActivity.repositoryPayUniversalScan")
  public static void injectRepositoryPayUniversalScan(ScannerPaymentActivity instance,
      PayUniversalScan repositoryPayUniversalScan) {
    // DaggerScannerPaymentComponent fills this field with a PayUniversalScan wired to
    // provideApiServiceSc, not the api service the other repositories get.
    instance.repositoryPayUniversalScan = repositoryPayUniversalScan;
  }

  @InjectedFieldSignature("com.fenritec.screens.validatedScan.paymentScan.ScannerPaymentActivity.parkingRepository")
  public static void injectParkingRepository(ScannerPaymentActivity instance,
      PayParkingScanRepository parkingRepository) {
    // Parking is the last field set on both paths. When injection returns without an exception, it
    // has been assigned along with the other five.
    instance.parkingRepository = parkingRepository;
  }
}
