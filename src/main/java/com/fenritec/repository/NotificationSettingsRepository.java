/*
 * Fetches and saves notification settings through an injected API service and reports each
 * operation on its own LiveData as ResourceUtil states: loading, then success or error, then
 * completed. Both calls run on an io thread and deliver on the Android main thread. Each keeps its
 * subscription in its own Disposable field, set from onSubscribe. A response counts as success
 * only when its return code is 0. Otherwise the server message becomes the error, or a generic
 * string resource when that message is null or empty. releaseSubscriptions detaches the given
 * owner from both LiveData objects and disposes both live subscriptions.
 */
package com.fenritec.repository;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.R;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.model.Session;
import com.fenritec.api.request.SaveNotificationSettingsRequest;
import com.fenritec.api.response.NotificationSettingsResponse;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class NotificationSettingsRepository {
    /**
     * State of the latest settings read; each stage replaces the previous value.
     */
    private final MutableLiveData<ResourceUtil<NotificationSettingsResponse>> notificationSetLiveData =
            new MutableLiveData<>();
    /**
     * State of the latest save, kept apart from the read so the two can run at the same time
     * without overwriting each other.
     */
    private final MutableLiveData<ResourceUtil<NotificationSettingsResponse>> saveNotificationLiveData =
            new MutableLiveData<>();
    /**
     * Set in onSubscribe of each read; a new read overwrites it without disposing the earlier one.
     */
    private Disposable notificationSetDisposable;
    /**
     * Set in onSubscribe of each save; a new save overwrites it the same way.
     */
    private Disposable saveNotificationDisposable;
    @Inject
    QRShopApiService qrShopApiService;

    @Inject
    public NotificationSettingsRepository() {
    }

    /**
     * True only for a subscription that exists and is not yet disposed.
     */
    private boolean checkForDisposables(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }

    /**
     * True only when the LiveData exists and has at least one observer.
     */
    private boolean checkForObserver(MutableLiveData<?> liveData) {
        return liveData != null && liveData.hasObservers();
    }

    public Disposable getNotificationSetDisposable() {
        return notificationSetDisposable;
    }

    public MutableLiveData<ResourceUtil<NotificationSettingsResponse>> getNotificationSetLiveData() {
        return notificationSetLiveData;
    }

    /**
     * Only the latest read's subscription stays reachable, so releaseSubscriptions can cancel only
     * that one.
     */
    public void getNotificationSettings(Context context, Session session) {
        // setValue must run on the main thread, so this method has to be called from it.
        this.notificationSetLiveData.setValue(ResourceUtil.loading());

        // The observer gets the parsed body directly, so HTTP failures arrive in onError, not
        // onNext.
        qrShopApiService.getNotificationSettings("getNotificationSettings", session)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NotificationSettingsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setNotificationSetDisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Under the Rx contract onComplete does not follow onError, so this error
                        // stays the last state.
                        notificationSetLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onNext(NotificationSettingsResponse response) {
                        // For example, code 0 gives success, code 3 with message "denied" gives
                        // error("denied"), and code 3 with an empty message gives the generic
                        // text.
                        if (response.getReturn_code() == 0) {
                            notificationSetLiveData.setValue(ResourceUtil.success(response));
                        } else {
                            // in case some error messages to handle
                            // string related to HTTP request
                            if (response.getReturn_message() != null && !response.getReturn_message().isEmpty()) {
                                notificationSetLiveData.setValue(ResourceUtil.error(response.getReturn_message()));
                            } else // generic error
                            {
                                // Fallback text from resources, needed because the server sent no
                                // usable message.
                                notificationSetLiveData.setValue(ResourceUtil.error(context.getResources()
                                        .getString(R.string.generic_error_message_code)));
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Overwrites success or error, so observers must handle each value when it
                        // arrives.
                        notificationSetLiveData.setValue(ResourceUtil.completed());
                    }
                });
    }

    public Disposable getSaveNotificationDisposable() {
        return saveNotificationDisposable;
    }

    public MutableLiveData<ResourceUtil<NotificationSettingsResponse>> getSaveNotificationLiveData() {
        return saveNotificationLiveData;
    }

    /**
     * For each operation, the owner's observers are removed first and then the subscription is
     * disposed, so no late result reaches that owner.
     */
    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        if (this.checkForObserver(this.getNotificationSetLiveData())) {
            this.getNotificationSetLiveData().removeObservers(lifecycleOwner);
        }

        if (this.checkForDisposables(this.getNotificationSetDisposable())) {
            this.getNotificationSetDisposable().dispose();
        }

        if (this.checkForObserver(this.getSaveNotificationLiveData())) {
            this.getSaveNotificationLiveData().removeObservers(lifecycleOwner);
        }

        if (this.checkForDisposables(this.getSaveNotificationDisposable())) {
            this.getSaveNotificationDisposable().dispose();
        }
    }

    /**
     * Works like getNotificationSettings, but sends the request and reports on
     * saveNotificationLiveData.
     */
    public void saveNotificationSettings(Context context, SaveNotificationSettingsRequest request) {
        this.saveNotificationLiveData.setValue(ResourceUtil.loading());

        // As with the read, HTTP failures come through onError because the observer receives the
        // parsed body.
        this.qrShopApiService.saveNotificationSettings("setNotificationSettings", request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NotificationSettingsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setSaveNotificationDisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        saveNotificationLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e,
                                context)));
                    }

                    @Override
                    public void onNext(NotificationSettingsResponse response) {
                        // Same rule as the read: only return code 0 is success, and the message or
                        // the generic text otherwise.
                        if (response.getReturn_code() == 0) {
                            saveNotificationLiveData.setValue(ResourceUtil.success(response));
                        } else {
                            // in case some error messages to handle
                            // string related to HTTP request
                            if (response.getReturn_message() != null && !response.getReturn_message().isEmpty()) {
                                saveNotificationLiveData.setValue(ResourceUtil.error(response.getReturn_message()));
                            } else // generic error
                            {
                                saveNotificationLiveData.setValue(ResourceUtil.error(context.getResources()
                                        .getString(R.string.generic_error_message_code)));
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Replaces the success or error value with completed.
                        saveNotificationLiveData.setValue(ResourceUtil.completed());
                    }
                });
    }

    /**
     * Called from onSubscribe of each read.
     */
    public void setNotificationSetDisposable(Disposable notificationSetDisposable) {
        this.notificationSetDisposable = notificationSetDisposable;
    }

    /**
     * Called from onSubscribe of each save.
     */
    public void setSaveNotificationDisposable(Disposable saveNotificationDisposable) {
        this.saveNotificationDisposable = saveNotificationDisposable;
    }
}
