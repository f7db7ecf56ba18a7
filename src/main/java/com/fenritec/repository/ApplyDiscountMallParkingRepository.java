package com.fenritec.repository;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.R;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.request.DiscountMallParkingRequest;
import com.fenritec.api.response.PayScanParkingResponse;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Repository responsible to perform the apply discount for mall parking.
 *
 */
public class ApplyDiscountMallParkingRepository {

    /**
     * Set by field injection after the constructor returns, so this is still null inside the
     * constructor.
     */
    @Inject
    QRShopApiService qrShopApiService;

    /**
     * Final and shared by every call, so observers attached once keep receiving states, and each
     * new request overwrites the previous state.
     */
    private final MutableLiveData<ResourceUtil<PayScanParkingResponse>> applyDiscountMallLiveData = new MutableLiveData<>();
    /**
     * Holds only the latest subscription; a second call before the first finishes replaces it, so
     * only the newest request is disposed on release.
     */
    private Disposable applyDiscountDisposable;

    @Inject
    public ApplyDiscountMallParkingRepository() {
        //Empty constructor
    }

    /**
     * Internal method to check if a {@link MutableLiveData} has any observers.
     *
     * @param observableEnum the {@link MutableLiveData} to be checked.
     */
    private boolean checkForObserver(MutableLiveData observableEnum) {
        return observableEnum != null && observableEnum.hasObservers();
    }

    /**
     * Internal method to check if a {@link Disposable} is still active.
     *
     * @param disposableEnum the {@link Disposable} to be checked.
     */
    private boolean checkForDisposables(Disposable disposableEnum) {
        return disposableEnum != null && !disposableEnum.isDisposed();
    }

    /**
     * Calls the apply mall parking discount endpoint and updates the state of {@link #applyDiscountMallLiveData} based on the response.
     * The {@link #applyDiscountMallLiveData} is in the type of {@link PayScanParkingResponse}
     *
     * @param discountMallParkingRequest the object to be passed to the function for the endpoint.
     */
    public void applyDiscountMall(final Context context, final DiscountMallParkingRequest discountMallParkingRequest) {
        // Loading is set before the request starts, so observers see it first; this must run on
        // the main thread because setValue requires it.
        applyDiscountMallLiveData.setValue(ResourceUtil.loading());
        qrShopApiService.applyMallParkingDiscount("ApplyDiscountMallParking", discountMallParkingRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayScanParkingResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setApplyDiscountDisposable(d);
                    }

                    @Override
                    public void onNext(PayScanParkingResponse responseBody) {
                        // Success takes priority. Otherwise a non-empty server message is shown,
                        // and a null or empty message falls back to the generic error string.
                        if (responseBody.isSuccessful())
                            applyDiscountMallLiveData.setValue(ResourceUtil.success(responseBody));
                        else if (responseBody.getErrorMessage() != null && !responseBody.getErrorMessage().isEmpty()) {
                            applyDiscountMallLiveData.setValue(ResourceUtil.error(responseBody.getErrorMessage()));
                        } else {
                            applyDiscountMallLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava ends a stream with either onError or onComplete, never both, so
                        // after a failure the last state stays error.
                        applyDiscountMallLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        // Completed replaces the success or error value, so an observer that only
                        // becomes active later sees completed rather than the result.
                        applyDiscountMallLiveData.setValue(ResourceUtil.completed());
                    }
                });
    }


    /**
     * Method called to release all kind of data subscriptions and allocations.
     *
     * @param fragment the {@link LifecycleOwner} owner that release all the allocations.
     */
    public void releaseSubscriptions(LifecycleOwner fragment) {
        // Removes only the observers tied to this owner; observers from other owners stay
        // attached.
        if (checkForObserver(getApplyDiscountMallLiveData()))
            getApplyDiscountMallLiveData().removeObservers(fragment);
        // Disposing stops an in-flight request, so its callbacks no longer update the LiveData.
        if (checkForDisposables(getApplyDiscountDisposable()))
            getApplyDiscountDisposable().dispose();
    }

    public Disposable getApplyDiscountDisposable() {
        return applyDiscountDisposable;
    }

    public void setApplyDiscountDisposable(Disposable applyDiscountDisposable) {
        this.applyDiscountDisposable = applyDiscountDisposable;
    }

    public MutableLiveData<ResourceUtil<PayScanParkingResponse>> getApplyDiscountMallLiveData() {
        return applyDiscountMallLiveData;
    }
}
