/*
 * Fills a QRScannerActivity's fields. The intent starter, scan code holder and event bus come
 * straight from the app component. The scan repository is a UniversalScanDataHandler made by its
 * factory and given the API service from the repo component. Both parents must be set on the
 * Builder before build, after which inject can be called on each activity. The handler is not kept
 * on the component, so each inject call wires its own.
 */
package com.fenritec.screens.qrScanner;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.UniversalScanDataHandler;
import com.fenritec.repository.UniversalScanDataHandler_Factory;
import com.fenritec.repository.UniversalScanDataHandler_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerQrScannerComponent implements QrScannerComponent {
  private final AppComponent appComponent;

  private final AppComponentRepo appComponentRepo;

  private DaggerQrScannerComponent(AppComponent appComponent, AppComponentRepo appComponentRepoParam) {
    this.appComponent = appComponent;
    this.appComponentRepo = appComponentRepoParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @CanIgnoreReturnValue
  private QRScannerActivity injectQRScannerActivity(QRScannerActivity instance) {
    // The three app-level values are checked for null in this order. The first null one throws
    // NullPointerException and stops injection, so fields already set stay set and later ones stay
    // unset.
    QRScannerActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    QRScannerActivity_MembersInjector.injectScanCodeHolder(instance, Preconditions.checkNotNull(appComponent.scanCodeHolder(), "Cannot return null from a non-@Nullable component method"));
    QRScannerActivity_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    QRScannerActivity_MembersInjector.injectRepositoryScan(instance, getUniversalScanDataHandler());
    return instance;
  }

  @CanIgnoreReturnValue
  private UniversalScanDataHandler injectUniversalScanDataHandler(
      UniversalScanDataHandler instance) {
    UniversalScanDataHandler_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Creates the handler and injects the API service before returning it, so the activity never
   * receives a handler without its service.
   */
  private UniversalScanDataHandler getUniversalScanDataHandler() {
    return injectUniversalScanDataHandler(UniversalScanDataHandler_Factory.newInstance());
  }

  @Override
  public void inject(QRScannerActivity activity) {
    injectQRScannerActivity(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepo;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    /**
     * Throws IllegalStateException naming whichever required parent is missing, checking
     * appComponent first.
     */
    public QrScannerComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerQrScannerComponent(appComponent, appComponentRepo);
    }
  }
}
