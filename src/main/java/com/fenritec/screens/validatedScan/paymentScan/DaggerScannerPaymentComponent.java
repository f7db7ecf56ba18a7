/*
 * Assembles the six dependencies of a ScannerPaymentActivity from two parent components. The
 * Builder collects AppComponent and AppComponentRepo, and build() refuses to construct the
 * component unless both were supplied. inject() takes the intent starter and scan code holder
 * straight from AppComponent. For each of the four repositories it obtains an object from the
 * repository's factory, sets its api service field from AppComponentRepo, and passes it to the
 * activity's static field setter. The component caches nothing, so every inject call goes back to
 * all four factories.
 */
package com.fenritec.screens.validatedScan.paymentScan;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.ApplyDiscountMallParkingRepository;
import com.fenritec.repository.ApplyDiscountMallParkingRepository_Factory;
import com.fenritec.repository.ApplyDiscountMallParkingRepository_MembersInjector;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.CreditCardRepo_Factory;
import com.fenritec.repository.CreditCardRepo_MembersInjector;
import com.fenritec.repository.PayParkingScanRepository;
import com.fenritec.repository.PayParkingScanRepository_Factory;
import com.fenritec.repository.PayParkingScanRepository_MembersInjector;
import com.fenritec.repository.PayUniversalScan;
import com.fenritec.repository.PayUniversalScan_Factory;
import com.fenritec.repository.PayUniversalScan_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerScannerPaymentComponent implements ScannerPaymentComponent {

    /**
     * Source of the intent starter and scan code holder; it is set once in the constructor.
     */
    private final AppComponent appComponent;
    /**
     * Source of the api services that each repository receives before it reaches the activity.
     */
    private final AppComponentRepo appComponentRepo;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(ScannerPaymentActivity activity) {
        injectScannerPaymentActivity(activity);
    }

    /**
     * Pairs factory creation with field injection, so no repository reaches the activity without
     * its api service set.
     */
    private ApplyDiscountMallParkingRepository getApplyDiscountMallParkingRepository() {
        return injectApplyDiscountMallParkingRepository(
                ApplyDiscountMallParkingRepository_Factory.newInstance());
    }

    private CreditCardRepo getCreditCardRepo() {
        return injectCreditCardRepo(CreditCardRepo_Factory.newInstance());
    }

    private PayParkingScanRepository getPayParkingScanRepository() {
        return injectPayParkingScanRepository(PayParkingScanRepository_Factory.newInstance());
    }

    private PayUniversalScan getPayUniversalScan() {
        return injectPayUniversalScan(PayUniversalScan_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    private ApplyDiscountMallParkingRepository injectApplyDiscountMallParkingRepository(
            ApplyDiscountMallParkingRepository instance) {
        // checkNotNull throws with this message if the parent component returns null. A null api
        // service therefore fails here, during injection, instead of being stored in the
        // repository.
        ApplyDiscountMallParkingRepository_MembersInjector.injectQrShopApiService(instance,
                Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @CanIgnoreReturnValue
    private CreditCardRepo injectCreditCardRepo(CreditCardRepo instance) {
        CreditCardRepo_MembersInjector.injectQrShopApiService(instance,
                Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @CanIgnoreReturnValue
    private PayParkingScanRepository injectPayParkingScanRepository(PayParkingScanRepository instance) {
        PayParkingScanRepository_MembersInjector.injectQrShopApiService(instance,
                Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @CanIgnoreReturnValue
    private PayUniversalScan injectPayUniversalScan(PayUniversalScan instance) {
        // Unlike the other three repositories, this one receives provideApiServiceSc rather than
        // provideApiService.
        PayUniversalScan_MembersInjector.injectQrShopApiService(instance,
                Preconditions.checkNotNull(appComponentRepo.provideApiServiceSc(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Fields are set in a fixed order, starting with the intent starter. If a parent method
     * returns null, the check throws at that point: fields set earlier stay assigned and later
     * ones stay unset.
     */
    @CanIgnoreReturnValue
    private ScannerPaymentActivity injectScannerPaymentActivity(ScannerPaymentActivity instance) {
        ScannerPaymentActivity_MembersInjector.injectIntentStarter(instance,
                Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
        ScannerPaymentActivity_MembersInjector.injectCreditCardRepo(instance, getCreditCardRepo());
        ScannerPaymentActivity_MembersInjector.injectScanCodeHolder(instance,
                Preconditions.checkNotNull(appComponent.scanCodeHolder(), "Cannot return null from a non-@Nullable component method"));
        ScannerPaymentActivity_MembersInjector.injectApplyDiscountMallParkingRepository(instance,
                getApplyDiscountMallParkingRepository());
        ScannerPaymentActivity_MembersInjector.injectRepositoryPayUniversalScan(instance, getPayUniversalScan());
        ScannerPaymentActivity_MembersInjector.injectParkingRepository(instance, getPayParkingScanRepository());
        return instance;
    }

    /**
     * Private, so instances come only from Builder.build(), which has already checked both
     * dependencies.
     */
    private DaggerScannerPaymentComponent(AppComponent appComponent, AppComponentRepo appComponentRepo) {
        this.appComponent = appComponent;
        this.appComponentRepo = appComponentRepo;
    }

    /**
     * Both setters must be called before build(); calling a setter twice keeps the last value.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private AppComponentRepo appComponentRepo;

        private Builder() {
        }

        public ScannerPaymentComponent build() {
            // Fails if appComponent was never set, and the error names AppComponent.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
            return new DaggerScannerPaymentComponent(appComponent, appComponentRepo);
        }

        public Builder appComponent(AppComponent appComponent) {
            // Rejects null at once, so the failure points at this call rather than at build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder appComponentRepo(
                AppComponentRepo appComponentRepo) {
            this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
            return this;
        }
    }
}
