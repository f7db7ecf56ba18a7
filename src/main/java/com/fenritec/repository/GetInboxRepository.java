/*
 * Requests inbox messages from the API on an IO thread and reports each stage of the call as a
 * ResourceUtil on one LiveData that callers observe. getInboxMessages first posts a loading state.
 * Its Observer then turns the response or exception into success or error, followed by completed,
 * and keeps the subscription's Disposable. releaseSubscriptions detaches an owner's observers and
 * cancels a request still in flight. qrShopApiService is filled by field injection after the
 * constructor returns, so it is null until the injector has run.
 */
package com.fenritec.repository;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.R;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.model.Session;
import com.fenritec.api.response.InboxResponse;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class GetInboxRepository {

    /**
     * Reused by every call. LiveData holds only the newest value, so after a successful request an
     * observer that attaches late sees completed rather than the response.
     */
    private final MutableLiveData<ResourceUtil<InboxResponse>> inboxLiveData = new MutableLiveData<>();

    /**
     * Refers only to the latest call's subscription; a second call replaces it without disposing
     * the first.
     */
    private Disposable inboxDisposable;


    @Inject
    QRShopApiService qrShopApiService;

    @Inject
    public GetInboxRepository(){

    }

    public void getInboxMessages(final Context context, Session session){

        // postValue is used because the caller's thread is unknown, and setValue from a background
        // thread would throw.
        inboxLiveData.postValue(ResourceUtil.<InboxResponse>loading());

        qrShopApiService.getInboxMessagesObservable("Inbox", session)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InboxResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        setInboxDisposable(d);
                    }



                    @Override
                    public void onNext(InboxResponse inboxResponse) {

                        if (inboxResponse.isSuccessful()) {
                            // setValue works here because observeOn moved callbacks to the main
                            // thread. It dispatches at once, ahead of the completed value that is
                            // posted later.
                            inboxLiveData.setValue(ResourceUtil.success(inboxResponse));
                        } else {
                            // A null or empty server message falls back to a string resource read
                            // through the given Context.
                            if(inboxResponse.getErrorMessage() != null && !inboxResponse.getErrorMessage().isEmpty()){
                                inboxLiveData.setValue(ResourceUtil.<InboxResponse>error(inboxResponse.getErrorMessage()));
                            }else {
                                inboxLiveData.setValue(ResourceUtil.<InboxResponse>error(context.getResources().getString(R.string.generic_error_message_code)));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMessage = ExceptionServerHandler.handleError(e, context);
                        // After onError the stream ends without onComplete, so this error stays
                        // the held value.
                        inboxLiveData.postValue(ResourceUtil.<InboxResponse>error(errorMessage));

                    }

                    @Override
                    public void onComplete() {
                        inboxLiveData.postValue(ResourceUtil.<InboxResponse>completed());
                    }
                });
    }


    private boolean checkForObserver(MutableLiveData<?> stringMutableLiveData) {
        return stringMutableLiveData != null && stringMutableLiveData.hasObservers();
    }

    private boolean checkForDisposables(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }


    /**
     * Removes only the observers registered with this owner; observers tied to other owners keep
     * receiving updates.
     */
    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        if (checkForObserver(getInboxLiveData())) {
            getInboxLiveData().removeObservers(lifecycleOwner);
        }

        if (checkForDisposables(getInboxDisposable())) {
            getInboxDisposable().dispose();
        }
    }


    public Disposable getInboxDisposable() {
        return inboxDisposable;
    }

    public void setInboxDisposable(Disposable inboxDisposable) {
        this.inboxDisposable = inboxDisposable;
    }

    public MutableLiveData<ResourceUtil<InboxResponse>> getInboxLiveData() {
        return inboxLiveData;
    }
}
