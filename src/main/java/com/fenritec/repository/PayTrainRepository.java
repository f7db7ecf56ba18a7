/*
 * Sends a train ticket payment through the injected API service and tracks the outcome on a single
 * LiveData of ResourceUtil states. sendPayTrain sets loading, subscribes on the io scheduler and
 * receives on the main thread, where the observer maps the Message to success or error and finally
 * completed. The saved disposable and releaseSubscriptions let the caller stop a request and
 * detach an owner's observers. The service field is null until injection has run.
 */
package com.fenritec.repository;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.R;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.model.Message;
import com.fenritec.api.request.TrainTicketRequest;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PayTrainRepository  {

    @Inject
    QRShopApiService qrShopApiService;

    /**
     * Shared by all calls; a new sendPayTrain restarts the sequence at loading on the same holder.
     */
    private final MutableLiveData<ResourceUtil<Message>> payTrainLiveData = new MutableLiveData<>();
    /**
     * Replaced in onSubscribe on every call, so only the latest request can be cancelled through
     * it.
     */
    private Disposable payTrainDisposable;

    @Inject
    public PayTrainRepository() {}

    public Disposable getPayTrainDisposable() {
        return payTrainDisposable;
    }

    public void setPayTrainDisposable(Disposable payTrainDisposable) {
        this.payTrainDisposable = payTrainDisposable;
    }

    public MutableLiveData<ResourceUtil<Message>> getPayTrainLiveData() {
        return payTrainLiveData;
    }

    private boolean checkForObserver(MutableLiveData<?> mutableLiveData) {
        return mutableLiveData != null && mutableLiveData.hasObservers();
    }

    private boolean checkForDisposables(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }

    /**
     * Call on the main thread: the loading value is set synchronously before the io scheduler
     * takes over.
     */
    public void sendPayTrain(final Context context, TrainTicketRequest trainTicketRequest) {
        payTrainLiveData.setValue(ResourceUtil.loading());
        String action = "payTrain";
        Observable<Message> payTrainMessage = qrShopApiService.sendPayTrain(action, trainTicketRequest);
        payTrainMessage.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Message>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setPayTrainDisposable(d);
                    }

                    @Override
                    public void onNext(Message message) {
                        // Precedence: success first, then a non-empty server message, and only
                        // when that is null or "" the generic resource string.
                        if (message.isSuccessful()) {
                            payTrainLiveData.setValue(ResourceUtil.success(message));
                        } else if(message.getErrorMessage() != null && !message.getErrorMessage().isEmpty()) {
                            payTrainLiveData.setValue(ResourceUtil.error(message.getErrorMessage()));
                        } else {
                            payTrainLiveData
                                    .setValue(ResourceUtil
                                            .error(context.getResources()
                                                    .getString(R.string.generic_error_message_code)));
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // ExceptionServerHandler turns the throwable into the error text shown;
                        // onComplete does not follow an error, so error stays the last value.
                        payTrainLiveData.setValue(ResourceUtil.error(ExceptionServerHandler
                                .handleError(error, context)));
                    }

                    @Override
                    public void onComplete() {
                        payTrainLiveData.setValue(ResourceUtil.completed());
                    }
                });
    }

    /**
     * Only observers tied to this owner are removed. The subscription is disposed just when it
     * exists and is still live, so repeated calls do nothing further.
     */
    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        if (checkForObserver(getPayTrainLiveData())) {
            getPayTrainLiveData().removeObservers(lifecycleOwner);
        }

        if (checkForDisposables(getPayTrainDisposable())) {
            getPayTrainDisposable().dispose();
        }
    }
}
