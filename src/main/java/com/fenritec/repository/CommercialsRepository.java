/*
 * Loads commercials data with the GetDataCommercial request on QRShopApiService and reports
 * progress and result through one LiveData of ResourceUtil. getCommercials posts loading and runs
 * the call on the io scheduler. On the main thread it maps each CommercialsResponse to success or
 * error, followed by completed. Subscriptions go into a CompositeDisposable, which
 * releaseSubscriptions disposes along with the owner's observers.
 */
package com.fenritec.repository;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.R;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.model.Session;
import com.fenritec.api.response.CommercialsResponse;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CommercialsRepository {

    @Inject
    QRShopApiService qrShopApiService;
    /**
     * Once disposed it stays disposed: RxJava disposes at once any Disposable added afterwards, so
     * a getCommercials call after releaseSubscriptions gets only the loading value.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final MutableLiveData<ResourceUtil<CommercialsResponse>> commercialsLiveData = new MutableLiveData<>();

    @Inject
    public CommercialsRepository() {

    }

    public MutableLiveData<ResourceUtil<CommercialsResponse>> getCommercialsLiveData() {
        return commercialsLiveData;
    }

    public void getCommercials(Context context, Session session) {
        commercialsLiveData.postValue(ResourceUtil.loading());
        this.qrShopApiService.getCommercials("GetDataCommercial", session)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommercialsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(CommercialsResponse response) {
                        // Success wins whatever the message. Otherwise a non-empty errorMessage is
                        // shown, and null or "" falls back to the generic string resource.
                        if (response.isSuccessful())
                            commercialsLiveData.setValue(ResourceUtil.success(response));
                        else if (response.getErrorMessage() != null
                                && !response.getErrorMessage().isEmpty())
                            commercialsLiveData.setValue(ResourceUtil.error(response.getErrorMessage()));
                        else
                            commercialsLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));

                    }

                    @Override
                    public void onError(Throwable e) {
                        commercialsLiveData.postValue(ResourceUtil.error(
                                ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        // Posted, unlike the setValue in onNext, so completed reaches observers on
                        // a later main-loop pass after the success or error.
                        commercialsLiveData.postValue(ResourceUtil.completed());
                    }
                });
    }

    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        // removeObservers drops only observers bound to this owner, and others stay attached. The
        // hasObservers check skips the call when none are registered.
        if (checkForObserver(getCommercialsLiveData()))
            getCommercialsLiveData().removeObservers(lifecycleOwner);
        if (!compositeDisposable.isDisposed())
            compositeDisposable.dispose();
    }

    private boolean checkForObserver(MutableLiveData liveData) {
        return liveData != null && liveData.hasObservers();
    }
}
