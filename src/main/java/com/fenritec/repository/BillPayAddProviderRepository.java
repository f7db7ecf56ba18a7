/*
 * Sends a request that adds bill-pay products to the dashboard and reports its progress through
 * one LiveData of ResourceUtil wrappers. sendAddDashBoard posts loading, runs the API call on the
 * io scheduler and delivers each outcome on the main thread as success, error or completed. The
 * Disposable captured in onSubscribe is kept in a field, so releaseSubscriptions can cancel the
 * call and detach a lifecycle owner's observers.
 */
package com.fenritec.repository;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.R;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.request.dashboard.AddDashBoardRequest;
import com.fenritec.api.response.dashboard.AddDashBoardResponse;
import com.fenritec.database.appCache.AppData;
import com.fenritec.database.appCache.DatabaseTransactions;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class BillPayAddProviderRepository {

    private static final String TAG = BillPayAddProviderRepository.class.getSimpleName();

    @Inject
    QRShopApiService qrShopApiService;
    @Inject
    AppData appDataDao;
    @Inject
    DatabaseTransactions databaseTransactionsRepository;

    /**
     * Shared by every sendAddDashBoard call, so a later call overwrites the state of an earlier
     * one. Observers see loading, then a value from onNext followed by completed, or loading and
     * then a single error from onError.
     */
    private final MutableLiveData<ResourceUtil<AddDashBoardResponse>> addDashBoardLiveData = new MutableLiveData<>();
    /**
     * Holds only the most recent subscription. A second sendAddDashBoard replaces it, so
     * releaseSubscriptions cancels just the latest call.
     */
    private Disposable disposableAddDashBoard;

    @Inject
    public BillPayAddProviderRepository() {
    }

    private boolean checkForDisposables(Disposable value) {
        return value != null && !value.isDisposed();
    }

    private boolean checkForObserver(MutableLiveData value) {
        return value != null && value.hasObservers();
    }

    public MutableLiveData<ResourceUtil<AddDashBoardResponse>> getAddDashBoardLiveData() {
        return addDashBoardLiveData;
    }

    public Disposable getDisposableAddDashBoard() {
        return disposableAddDashBoard;
    }

    /**
     * Removes every observer tied to this owner, then cancels the pending call so no further
     * values reach addDashBoardLiveData from it.
     */
    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        if(checkForObserver(getAddDashBoardLiveData())){
            getAddDashBoardLiveData().removeObservers(lifecycleOwner);
        }
        // Skips dispose when nothing has been subscribed yet (null) or the subscription is already
        // disposed.
        if(checkForDisposables(getDisposableAddDashBoard())){
            getDisposableAddDashBoard().dispose();
        }
    }

    public void sendAddDashBoard(AddDashBoardRequest addDashBoardRequest, Context context) {
        // setValue has to run on the main thread, so this method must be called from it. The
        // loading state is posted before the request starts.
        addDashBoardLiveData.setValue(ResourceUtil.loading());
        // subscribeOn moves the network work to the io pool and observeOn brings every callback
        // back to the main thread, which the setValue calls below rely on.
        qrShopApiService.addBillDashBoard("addBillpayDashboardProducts", addDashBoardRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AddDashBoardResponse>() {
            @Override
            public void onComplete() {
                addDashBoardLiveData.setValue(ResourceUtil.completed());
            }

            @Override
            public void onError(Throwable e) {
                // A failure ends the stream here, so completed is not posted after this error.
                // ExceptionServerHandler turns the Throwable into the value passed to error.
                addDashBoardLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Stores the Disposable before any result arrives, so releaseSubscriptions can
                // cancel the request while it is still running.
                setDisposableAddDashBoard(d);
            }

            @Override
            public void onNext(AddDashBoardResponse addDashBoardResponse) {
                // There are three outcomes. A successful response is wrapped as success. Otherwise
                // a non-empty server error message is used. A null or empty message, for example
                // "", falls back to the local string resource.
                if (addDashBoardResponse.isSuccessful()) {
                    addDashBoardLiveData.setValue(ResourceUtil.success(addDashBoardResponse));
                }
               else if (addDashBoardResponse.getErrorMessage() != null && !addDashBoardResponse.getErrorMessage().isEmpty()) {
                    addDashBoardLiveData.setValue(ResourceUtil.error(addDashBoardResponse.getErrorMessage()));
                }
                else{
                    addDashBoardLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_bill_process_product)));
                }
            }
        });
    }

    public void setDisposableAddDashBoard(Disposable disposableAddDashBoard) {
        this.disposableAddDashBoard = disposableAddDashBoard;
    }

}
