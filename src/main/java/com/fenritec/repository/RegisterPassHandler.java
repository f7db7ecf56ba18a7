/*
 * Runs three registration requests against the injected QRShopApiService (an SMS check, a first
 * PIN and a phone registration) and publishes each one's progress through its own MutableLiveData
 * of ResourceUtil states. Each call sets loading at once, runs the request on the io scheduler and
 * handles the result on the Android main thread. There the observer maps the response to success
 * or error, then ends with completed or with an error message from ExceptionServerHandler. Each
 * subscription's Disposable is stored in onSubscribe, and releaseSubscriptions later detaches one
 * lifecycle owner's observers and disposes any subscription that is still active.
 */
package com.fenritec.repository;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.R;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.request.CheckSMSRequest;
import com.fenritec.api.request.FirstPinRequest;
import com.fenritec.api.request.RegisterPhoneRequest;
import com.fenritec.api.response.CheckSMSResponse;
import com.fenritec.api.response.FirstPinResponse;
import com.fenritec.api.response.RegisterPhoneResponse;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Keeps one LiveData and Disposable pair per request; the pairs share no state, so the three calls
 * can be in flight at the same time without affecting each other.
 */
public class RegisterPassHandler {

    /**
     * Receives the loading, success, error and completed states of firstRegister; being final, an
     * observer attached once keeps receiving the results of every later call.
     */
    private final MutableLiveData<ResourceUtil<FirstPinResponse>> firstPinLiveData = new MutableLiveData<>();
    /**
     * Written in firstRegister's onSubscribe and read by releaseSubscriptions; stays null until
     * the first call subscribes.
     */
    private Disposable firstPinDisposable;

    private final MutableLiveData<ResourceUtil<RegisterPhoneResponse>> registerPhoneLiveData = new MutableLiveData<>();
    private Disposable registerPhoneDisposable;

    private final MutableLiveData<ResourceUtil<CheckSMSResponse>> checkSmsLiveData = new MutableLiveData<>();
    private Disposable checkSmsDisposable;

    /**
     * Filled in by field injection after the constructor runs, so on an instance made with the
     * bare constructor it is null and every request method throws NullPointerException at the
     * service call.
     */
    @Inject
    QRShopApiService qrShopApiService;

    @Inject
    public RegisterPassHandler() {
    }

    /**
     * True only when the LiveData exists and has at least one observer, so removeObservers is
     * skipped when nothing is attached.
     */
    private boolean checkForObserver(MutableLiveData<?> liveData) {
        return liveData != null && liveData.hasObservers();
    }

    /**
     * True for a stored subscription not yet disposed; the null check covers the case where the
     * matching request was never started.
     */
    private boolean checkForDisposables(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }

    /**
     * Publishes loading before the request starts, so observers see it synchronously; because
     * setValue is used, this must be called on the main thread.
     */
    public void checkSms(Context context, CheckSMSRequest checkSMSRequest) {
        checkSmsLiveData.setValue(ResourceUtil.loading());

        // subscribeOn moves the network work to the io scheduler, and observeOn brings every
        // callback back to the main thread, where setValue is allowed.
        qrShopApiService.checkSMSObservable("CheckSMS", checkSMSRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckSMSResponse>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Keeping the handle lets releaseSubscriptions cancel the request while it
                        // is running; each new call replaces the handle stored by the previous
                        // one.
                        setCheckSmsDisposable(disposable);
                    }

                    @Override
                    public void onNext(CheckSMSResponse checkSMSResponse) {
                        // A failure reported by the server still arrives here with isSuccessful
                        // false; on success the request's phone and rsa are copied onto the
                        // response, so observers get them without holding the request.
                        if (checkSMSResponse.isSuccessful()) {
                            checkSMSResponse.setPhone(checkSMSRequest.phone);
                            checkSMSResponse.setRsa(checkSMSRequest.rsa);
                            checkSmsLiveData.setValue(ResourceUtil.success(checkSMSResponse));
                        } else {
                            // The server's message is used only when it is non-null and non-empty;
                            // otherwise the check_sms_error string resource is shown.
                            if (checkSMSResponse.getErrorMessage() != null && !checkSMSResponse.getErrorMessage().isEmpty()) {
                                checkSmsLiveData.setValue(ResourceUtil.error(checkSMSResponse.getErrorMessage()));
                            } else {
                                checkSmsLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.check_sms_error)));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures end the stream here instead of in onNext;
                        // under RxJava rules onComplete does not follow, so error stays the last
                        // value published for this call.
                        checkSmsLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        // After a normal onNext this replaces the success or error value; an
                        // observer that becomes active later sees only completed, because LiveData
                        // keeps just the latest value.
                        checkSmsLiveData.setValue(ResourceUtil.completed());
                    }
                });


    }

    /**
     * Follows the same loading, success or error, completed sequence as checkSms, but returns the
     * response unchanged and falls back to generic_error_message_code when the server gives no
     * message.
     */
    public void firstRegister(Context context, FirstPinRequest firstPinRequest) {
        firstPinLiveData.setValue(ResourceUtil.loading());

        qrShopApiService.firstPinObservable("FirstPIN", firstPinRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FirstPinResponse>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        setFirstPinDisposable(disposable);
                    }

                    @Override
                    public void onNext(FirstPinResponse firstPinResponse) {
                        // isSuccessful decides between success and error; only exceptions reach
                        // onError, so a rejected PIN is handled in this branch.
                        if (firstPinResponse.isSuccessful())
                            firstPinLiveData.setValue(ResourceUtil.success(firstPinResponse));
                        else {
                            if (firstPinResponse.getErrorMessage() != null && !firstPinResponse.getErrorMessage().isEmpty())
                                firstPinLiveData.setValue(ResourceUtil.error(firstPinResponse.getErrorMessage()));
                            else
                                firstPinLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        firstPinLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        firstPinLiveData.setValue(ResourceUtil.completed());
                    }
                });
    }

    public Disposable getCheckSmsDisposable() {
        return checkSmsDisposable;
    }

    /**
     * Returns the mutable LiveData itself, not a copy, so a screen observes the same object that
     * checkSms writes to and that releaseSubscriptions cleans up.
     */
    public MutableLiveData<ResourceUtil<CheckSMSResponse>> getCheckSmsLiveData() {
        return checkSmsLiveData;
    }

    public Disposable getFirstPinDisposable() {
        return firstPinDisposable;
    }

    public MutableLiveData<ResourceUtil<FirstPinResponse>> getFirstPinLiveData() {
        return firstPinLiveData;
    }

    public Disposable getRegisterPhoneDisposable() {
        return registerPhoneDisposable;
    }

    public MutableLiveData<ResourceUtil<RegisterPhoneResponse>> getRegisterPhoneLiveData() {
        return registerPhoneLiveData;
    }

    /**
     * Same pattern as firstRegister, publishing into registerPhoneLiveData and keeping its handle
     * in registerPhoneDisposable.
     */
    public void registerPhone(Context context, RegisterPhoneRequest registerPhoneRequest) {
        registerPhoneLiveData.setValue(ResourceUtil.loading());

        qrShopApiService.registerPhoneObservable("RegisterPhone", registerPhoneRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegisterPhoneResponse>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        setRegisterPhoneDisposable(disposable);
                    }

                    @Override
                    public void onNext(RegisterPhoneResponse registerPhoneResponse) {
                        if (registerPhoneResponse.isSuccessful())
                            registerPhoneLiveData.setValue(ResourceUtil.success(registerPhoneResponse));
                        else {
                            if (registerPhoneResponse.getErrorMessage() != null && !registerPhoneResponse.getErrorMessage().isEmpty())
                                registerPhoneLiveData.setValue(ResourceUtil.error(registerPhoneResponse.getErrorMessage()));
                            else
                                registerPhoneLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        registerPhoneLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        registerPhoneLiveData.setValue(ResourceUtil.completed());
                    }
                });
    }

    /**
     * For each of the three requests, removes only the observers bound to the given owner, then
     * disposes the still-active subscription so no later callback sets a value; observers
     * registered by other owners stay attached.
     */
    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        if (checkForObserver(getFirstPinLiveData()))
            getFirstPinLiveData().removeObservers(lifecycleOwner);
        if (checkForDisposables(getFirstPinDisposable()))
            getFirstPinDisposable().dispose();
        if (checkForObserver(getRegisterPhoneLiveData()))
            getRegisterPhoneLiveData().removeObservers(lifecycleOwner);
        if (checkForDisposables(getRegisterPhoneDisposable()))
            getRegisterPhoneDisposable().dispose();
        if (checkForObserver(getCheckSmsLiveData()))
            getCheckSmsLiveData().removeObservers(lifecycleOwner);
        if (checkForDisposables(getCheckSmsDisposable()))
            getCheckSmsDisposable().dispose();
    }

    /**
     * Called from checkSms's onSubscribe; the previous handle is overwritten without being
     * disposed.
     */
    public void setCheckSmsDisposable(Disposable checkSmsDisposable) {
        this.checkSmsDisposable = checkSmsDisposable;
    }

    public void setFirstPinDisposable(Disposable firstPinDisposable) {
        this.firstPinDisposable = firstPinDisposable;
    }

    public void setRegisterPhoneDisposable(Disposable registerPhoneDisposable) {
        this.registerPhoneDisposable = registerPhoneDisposable;
    }
}
