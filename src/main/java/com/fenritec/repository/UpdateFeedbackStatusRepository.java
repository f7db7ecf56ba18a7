/*
 * Sends a feedback status update for a Session and reports its progress through one LiveData of
 * ResourceUtil states. updateFeedbackStatus posts loading, runs the call on the io scheduler and
 * returns each callback to the main thread, turning the response into success or error and
 * completion into completed. The subscription's Disposable is kept so that releaseSubscriptions
 * can cancel the request while removing a lifecycle owner's observers.
 */
package com.fenritec.repository;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.R;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.model.Session;
import com.fenritec.api.response.UpdateFeedbackStatusResponse;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class UpdateFeedbackStatusRepository {

    @Inject
    QRShopApiService qrShopApiService;

    private final MutableLiveData<ResourceUtil<UpdateFeedbackStatusResponse>> updateFeedbackStatusLiveData = new MutableLiveData<>();
    /**
     * Holds the subscription of the most recent request; each new request overwrites it.
     */
    private Disposable disposable;

    @Inject
    public UpdateFeedbackStatusRepository() {
    }

    private boolean checkForObserver(MutableLiveData liveData) {
        return liveData != null &&
                liveData.hasObservers();
    }

    public void updateFeedbackStatus(Context context, Session session) {
        // setValue requires the main thread, so callers must invoke this method there.
        updateFeedbackStatusLiveData.setValue(ResourceUtil.loading());
        qrShopApiService.updateFeedbackStatus("UpdateFeedbackStatus", session)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateFeedbackStatusResponse>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        setDisposable(d);
                    }

                    @Override
                    public void onNext(UpdateFeedbackStatusResponse updateFeedbackStatusResponse) {
                        if (updateFeedbackStatusResponse.isSuccessful()) {
                            updateFeedbackStatusLiveData.setValue(ResourceUtil.success(updateFeedbackStatusResponse));
                        } else if (updateFeedbackStatusResponse.getErrorMessage() != null && !updateFeedbackStatusResponse.getErrorMessage().isEmpty()) {
                            updateFeedbackStatusLiveData.setValue(ResourceUtil.error(updateFeedbackStatusResponse.getErrorMessage()));
                        } else {
                            updateFeedbackStatusLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the call itself are mapped to text by
                        // ExceptionServerHandler, and no completed state follows them.
                        updateFeedbackStatusLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext, so after a normal finish the LiveData ends on
                        // completed rather than on success or error.
                        updateFeedbackStatusLiveData.setValue(ResourceUtil.completed());
                    }
                });
    }

    public Disposable getDisposable() {
        return disposable;
    }

    public void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    public MutableLiveData<ResourceUtil<UpdateFeedbackStatusResponse>> getUpdateFeedbackStatusLiveData() {
        return updateFeedbackStatusLiveData;
    }

    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {

        if (checkForObserver(getUpdateFeedbackStatusLiveData()))
            getUpdateFeedbackStatusLiveData().removeObservers(lifecycleOwner);

        // Disposes only while the request is still live; once disposed, the observer receives no
        // further callbacks, so no later state is posted.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }
}
