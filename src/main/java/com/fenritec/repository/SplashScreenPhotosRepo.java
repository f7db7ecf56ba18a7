/*
 * Fetches the splash screen image list by passing a Session to QRShopApiService, and reports
 * loading, success, error and completed states through a public MutableLiveData. The request runs
 * on the io scheduler, and its callbacks run on the main thread, where a response with
 * isSuccessful false becomes an error with the server's text or a generic string. The subscription
 * handle stored in onSubscribe lets releaseSubscriptions dispose it and remove one lifecycle
 * owner's observers.
 */
package com.fenritec.repository;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.R;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.model.Session;
import com.fenritec.api.response.SplashScreenResponse;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SplashScreenPhotosRepo {

    /**
     * Exposed as a public field with no getter, so callers observe it directly; being final, it
     * stays the same object across repeated getSplashImages calls.
     */
    public final MutableLiveData<ResourceUtil<SplashScreenResponse>> splashImagesLiveData = new MutableLiveData<>();
    private Disposable splashImagesDisposable;

    /**
     * Filled by field injection; calling getSplashImages before that throws NullPointerException.
     */
    @Inject
    QRShopApiService qrShopApiService;

    @Inject
    public SplashScreenPhotosRepo() {
    }

    private boolean checkForObserver(MutableLiveData<?> liveData) {
        return liveData != null && liveData.hasObservers();
    }

    private boolean checkForDisposables(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }

    /**
     * Publishes loading synchronously before subscribing, so it must be called on the main thread;
     * context is used only for the fallback string and for error messages.
     */
    public void getSplashImages(Context context, Session session) {
        splashImagesLiveData.setValue(ResourceUtil.loading());

        // Sends the literal operation name together with the session; subscribeOn and observeOn
        // keep the network off the main thread and the setValue calls on it.
        qrShopApiService.getSplashImages("GetSplashImagesList", session)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SplashScreenResponse>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Each call overwrites the stored handle, so releaseSubscriptions reaches
                        // only the most recent request.
                        setSplashImagesDisposable(disposable);
                    }

                    @Override
                    public void onNext(SplashScreenResponse splashScreenResponse) {
                        // Server-side failure still arrives in onNext; a null or empty error
                        // message falls back to generic_error_message_code.
                        if (splashScreenResponse.isSuccessful()) {
                            splashImagesLiveData.setValue(ResourceUtil.success(splashScreenResponse));
                        } else {
                            if (splashScreenResponse.getErrorMessage() != null && !splashScreenResponse.getErrorMessage().isEmpty()) {
                                splashImagesLiveData.setValue(ResourceUtil.error(splashScreenResponse.getErrorMessage()));
                            } else {
                                splashImagesLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown failure ends the stream, so this error remains the last value
                        // published and completed does not follow.
                        splashImagesLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        // After a normal end this replaces the success value, so an observer that
                        // becomes active later sees only completed.
                        splashImagesLiveData.setValue(ResourceUtil.completed());
                    }
                });


    }

    public Disposable getSplashImagesDisposable() {
        return splashImagesDisposable;
    }

    /**
     * Reads the LiveData field directly rather than through a getter; it removes only the given
     * owner's observers, then disposes the subscription if it is still active.
     */
    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        if (checkForObserver(splashImagesLiveData))
            splashImagesLiveData.removeObservers(lifecycleOwner);
        if (checkForDisposables(getSplashImagesDisposable()))
            getSplashImagesDisposable().dispose();
    }

    public void setSplashImagesDisposable(Disposable splashImagesDisposable) {
        this.splashImagesDisposable = splashImagesDisposable;
    }
}
