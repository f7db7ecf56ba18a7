package com.fenritec.repository;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.R;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.model.Session;
import com.fenritec.api.response.ActivatePocoResponse;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Repository responsable to call the check if Poco is activated or not.
 *
 */
public class ActivatePocoRepository {

    /**
     * Set by field injection after the constructor returns, so this is still null inside the
     * constructor and must not be used there.
     */
    @Inject
    QRShopApiService qrShopApiService;

    /**
     * Final and shared by every call, so observers attached once keep receiving states from later
     * requests, and each new request overwrites the state left by the previous one.
     */
    private final MutableLiveData<ResourceUtil<ActivatePocoResponse>> activatePocoLiveData = new MutableLiveData<>();
    /**
     * Holds only the latest subscription; a second call before the first finishes replaces this
     * reference, so releaseSubscriptions disposes only the newest request.
     */
    private Disposable activatePocoDisposable;

    @Inject
    public ActivatePocoRepository() {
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
     * Calls the activate poco endpoint and updates the state of {@link #activatePocoLiveData} based on the response.
     * The {@link #activatePocoLiveData} is in the type of {@link ActivatePocoResponse}
     *
     * @param object the {@link Session} object to be sent to the endpoint.
     */
    public void checkPocoActivation(final Context context, final Session object) {
        // Loading is set before the request starts, so observers see it first. setValue must run
        // on the main thread, so this method must be called from the main thread.
        activatePocoLiveData.setValue(ResourceUtil.loading());
        qrShopApiService.checkPocoActivation("ActivatePoco", object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ActivatePocoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setActivatePocoDisposable(d);
                    }

                    @Override
                    public void onNext(ActivatePocoResponse responseBody) {
                        // Success takes priority. Otherwise a non-empty server message is shown,
                        // and a null or empty message falls back to the generic error string.
                        if (responseBody.isSuccessful())
                            activatePocoLiveData.setValue(ResourceUtil.success(responseBody));
                        else if (responseBody.getErrorMessage() != null && !responseBody.getErrorMessage().isEmpty()) {
                            activatePocoLiveData.setValue(ResourceUtil.error(responseBody.getErrorMessage()));
                        } else {
                            activatePocoLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava ends a stream with either onError or onComplete, never both, so
                        // after a failure the last state stays error.
                        activatePocoLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        // Completed replaces the success or error value, so an observer that only
                        // becomes active later sees completed rather than the result.
                        activatePocoLiveData.setValue(ResourceUtil.completed());
                    }
                });
    }

    /**
     * Method called to release all kind of data subscriptions and allocations.
     *
     * @param fragment the {@link LifecycleOwner} owner which releases all the subscriptions.
     */
    public void releaseSubscriptions(LifecycleOwner fragment) {
        // Removes only the observers tied to this owner; observers from other owners stay
        // attached.
        if (checkForObserver(getActivatePocoLiveData()))
            getActivatePocoLiveData().removeObservers(fragment);
        // Disposing stops an in-flight request, so its callbacks no longer update the LiveData.
        if (checkForDisposables(getActivatePocoDisposable()))
            getActivatePocoDisposable().dispose();
    }

    public Disposable getActivatePocoDisposable() {
        return activatePocoDisposable;
    }

    public void setActivatePocoDisposable(Disposable activatePocoDisposable) {
        this.activatePocoDisposable = activatePocoDisposable;
    }

    public MutableLiveData<ResourceUtil<ActivatePocoResponse>> getActivatePocoLiveData() {
        return activatePocoLiveData;
    }
}
