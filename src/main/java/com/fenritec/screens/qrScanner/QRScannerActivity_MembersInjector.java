package com.fenritec.screens.qrScanner;

import com.fenritec.repository.UniversalScanDataHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ScanCodeHolder;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * The type Qr scanner activity members injector.
 */
public final class QRScannerActivity_MembersInjector implements MembersInjector<QRScannerActivity> {
  /**
   * Providers are kept rather than instances, so each injection asks for a fresh get() and the
   * supplying component's scope decides whether objects are shared.
   */
  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<ScanCodeHolder> scanCodeHolderProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UniversalScanDataHandler> repositoryScanProvider;

  /**
   * Instantiates a new Qr scanner activity members injector.
   *
   * @param intentStarterProvider the intent starter provider
   * @param scanCodeHolderProvider the scan code holder provider
   * @param eventBusProvider the event bus provider
   * @param repositoryScanProvider the repository scan provider
   */
  public QRScannerActivity_MembersInjector(
      Provider<IntentStarter> intentStarterProvider,
      Provider<ScanCodeHolder> scanCodeHolderProvider,
      Provider<EventBus> eventBusProvider,
      Provider<UniversalScanDataHandler> repositoryScanProvider) {
    this.intentStarterProvider = intentStarterProvider;
    this.scanCodeHolderProvider = scanCodeHolderProvider;
    this.eventBusProvider = eventBusProvider;
    this.repositoryScanProvider = repositoryScanProvider;
  }

  /**
   * Create member injector.
   *
   * @param intentStarterProvider the intent starter provider
   * @param scanCodeHolderProvider the scan code holder provider
   * @param eventBusProvider the event bus provider
   * @param repositoryScanProvider the repository scan provider
   *
   * @return the members injector
   */
  public static MembersInjector<QRScannerActivity> create(
      Provider<IntentStarter> intentStarterProvider,
      Provider<ScanCodeHolder> scanCodeHolderProvider,
      Provider<EventBus> eventBusProvider,
      Provider<UniversalScanDataHandler> repositoryScanProvider) {
    // Only wraps the four providers; nothing is resolved until injectMembers runs.
    return new QRScannerActivity_MembersInjector(
        intentStarterProvider, scanCodeHolderProvider, eventBusProvider, repositoryScanProvider);
  }

  @Override
  public void injectMembers(QRScannerActivity instance) {
    // Fields are set in this fixed order; if a provider throws, the fields after it stay unset on
    // the activity.
    injectIntentStarter(instance, intentStarterProvider.get());
    injectScanCodeHolder(instance, scanCodeHolderProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectRepositoryScan(instance, repositoryScanProvider.get());
  }

  /**
   * Inject intent starter.
   *
   * @param instance the instance
   * @param intentStarter the intent starter
   */
  @InjectedFieldSignature("com.fenritec.screens.qrScanner.QRScannerActivity.intentStarter")
  public static void injectIntentStarter(QRScannerActivity instance, IntentStarter intentStarter) {
    // Assigns the activity's field directly, so that field cannot be private, and the annotation
    // string must name it exactly or renaming it breaks injection.
    instance.intentStarter = intentStarter;
  }

  /**
   * Inject scan code holder.
   *
   * @param instance the instance
   * @param scanCodeHolder the scan code holder
   */
  @InjectedFieldSignature("com.fenritec.screens.qrScanner.QRScannerActivity.scanCodeHolder")
  public static void injectScanCodeHolder(QRScannerActivity instance, ScanCodeHolder scanCodeHolder) {
    instance.scanCodeHolder = scanCodeHolder;
  }

  /**
   * Inject event bus.
   *
   * @param instance the instance
   * @param eventBus the event bus
   */
  @InjectedFieldSignature("com.fenritec.screens.qrScanner.QRScannerActivity.eventBus")
  public static void injectEventBus(QRScannerActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * Inject repository scan.
   *
   * @param instance the instance
   * @param repositoryScan the repository scan
   */
  @InjectedFieldSignature("com.fenritec.screens.qrScanner.QRScannerActivity.repositoryScan")
  public static void injectRepositoryScan(QRScannerActivity instance, UniversalScanDataHandler repositoryScan) {
    instance.repositoryScan = repositoryScan;
  }
}
