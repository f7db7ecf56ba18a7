package com.fenritec.repository;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.R;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.request.AddFavoriteRequest;
import com.fenritec.api.response.ConfirmTransactionResponse;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Repository responsible to call the add or delete favorite item endpoint.
 *
 */
public class AddDeleteFavoriteRepository {

    /**
     * Set by field injection after the constructor returns, so this is still null inside the
     * constructor.
     */
    @Inject
    QRShopApiService qrShopApiService;

    /**
     * One LiveData serves both add and delete, so observers cannot tell the two operations apart
     * from the state alone.
     */
    private final MutableLiveData<ResourceUtil<ConfirmTransactionResponse>> addDeleteFavoriteLiveData = new MutableLiveData<>();
    /**
     * Add and delete share this single reference. Starting one while the other is in flight
     * replaces it, and releaseSubscriptions then disposes only the newer request.
     */
    private Disposable addDeleteDisposable;

    @Inject
    public AddDeleteFavoriteRepository() {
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
     * Calls the add favorite item endpoint if the goal is to add an item
     * or the delete favorite item endpoint if the goal is to delete an item.
     * The {@link #addDeleteFavoriteLiveData} is in the type of {@link ConfirmTransactionResponse}
     *
     * @param isAdd                   true to add the item, false to delete it.
     * @param addFavoriteRequestParam the object to be passed to the function for the endpoint.
     * @param position                the position to be passed to the view comparison.
     */
    public void addDeleteFavoriteItem(final Context context, final AddFavoriteRequest addFavoriteRequestParam, final boolean isAdd, final int position) {

        // Loading is set before either branch, on the main thread as setValue requires.
        addDeleteFavoriteLiveData.setValue(ResourceUtil.loading());

        // Both branches use the same observer logic, so a change to one must be repeated in the
        // other.
        if (isAdd) {
            qrShopApiService.addFavorite("addFavorite", addFavoriteRequestParam)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ConfirmTransactionResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            setAddDeleteDisposable(d);
                        }

                        @Override
                        public void onNext(ConfirmTransactionResponse responseBody) {

                            // A return code of 0 means success. On success the code is overwritten
                            // with the list position, so observers read the position from it; for
                            // example, a success at position 3 arrives with return code 3.
                            // Observers must not test it for 0 again.
                            if (responseBody.getReturn_code() == 0){
                                responseBody.setReturn_code(position);
                                addDeleteFavoriteLiveData.setValue(ResourceUtil.success(responseBody));
                            }
                            else if (responseBody.getReturn_message() != null && !responseBody.getReturn_message().isEmpty()) {
                                addDeleteFavoriteLiveData.setValue(ResourceUtil.error(responseBody.getReturn_message()));
                            } else {
                                addDeleteFavoriteLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            addDeleteFavoriteLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                        }

                        @Override
                        public void onComplete() {
                            // Completed replaces the success or error value, so an observer that
                            // only becomes active later sees completed rather than the result.
                            addDeleteFavoriteLiveData.setValue(ResourceUtil.completed());
                        }
                    });
        } else {
            // Delete sends the same request type as add; only the endpoint and its name differ.
            qrShopApiService.deleteFavorite("deleteFavorite", addFavoriteRequestParam)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ConfirmTransactionResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            setAddDeleteDisposable(d);
                        }

                        @Override
                        public void onNext(ConfirmTransactionResponse responseBody) {

                            if (responseBody.getReturn_code() == 0){
                                // On a successful delete the position replaces the return code, as
                                // in the add branch.
                                responseBody.setReturn_code(position);
                                addDeleteFavoriteLiveData.setValue(ResourceUtil.success(responseBody));
                            }
                            else if (responseBody.getReturn_message() != null && !responseBody.getReturn_message().isEmpty()) {
                                addDeleteFavoriteLiveData.setValue(ResourceUtil.error(responseBody.getReturn_message()));
                            } else {
                                addDeleteFavoriteLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            addDeleteFavoriteLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                        }

                        @Override
                        public void onComplete() {
                            addDeleteFavoriteLiveData.setValue(ResourceUtil.completed());
                        }
                    });
        }
    }

    /**
     * Method called to release all kind of data subscriptions and allocations.
     *
     * @param fragment the {@link LifecycleOwner} owner which releases all the subscriptions.
     */
    public void releaseSubscriptions(LifecycleOwner fragment) {
        // Removes only this owner's observers, then stops any request still running so it cannot
        // post later states.
        if (checkForObserver(getAddDeleteFavoriteLiveData()))
            getAddDeleteFavoriteLiveData().removeObservers(fragment);
        if (checkForDisposables(getAddDeleteDisposable()))
            getAddDeleteDisposable().dispose();
    }

    public Disposable getAddDeleteDisposable() {
        return addDeleteDisposable;
    }

    public MutableLiveData<ResourceUtil<ConfirmTransactionResponse>> getAddDeleteFavoriteLiveData() {
        return addDeleteFavoriteLiveData;
    }

    public void setAddDeleteDisposable(Disposable addDeleteDisposable) {
        this.addDeleteDisposable = addDeleteDisposable;
    }
}
