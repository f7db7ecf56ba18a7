/*
 * Fetches dashboard data and records commercial actions through QRShopApiService, exposing each
 * outcome as a ResourceUtil state in a MutableLiveData. Both request methods post loading on the
 * calling thread, run the call on the io scheduler, and on the main thread map the reply to
 * success or error, followed by completed. A successful dashboard reply that carries an in-app
 * message also opens a dialog built from the caller's Context. All subscriptions share one
 * CompositeDisposable, which releaseSubscriptions disposes in one step, along with the given
 * owner's dashboard observers.
 */
package com.fenritec.repository;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.R;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.model.Session;
import com.fenritec.api.request.CountCommercialRequest;
import com.fenritec.api.request.MainDashBoardRequest;
import com.fenritec.api.response.CountCommercialResponse;
import com.fenritec.api.response.MainDashBoardResponse;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.view.dialogs.InAppMessagesDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class DashBoardRepository {

    /**
     * Log tag used by countCommercial; it is the simple class name.
     */
    private final String TAG = DashBoardRepository.class.getSimpleName();

    /**
     * Filled by DashBoardRepository_MembersInjector after construction; it is null before that, so
     * requests need injection first.
     */
    @Inject
    QRShopApiService qrShopApiService;

    private final MutableLiveData<ResourceUtil<MainDashBoardResponse>> mainDashBoardLiveData = new MutableLiveData<>();
    private final MutableLiveData<ResourceUtil<CountCommercialResponse>> countCommercialLiveData = new MutableLiveData<>();
    /**
     * Collects the handles of both request types, so a single dispose cancels everything still
     * running.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private boolean checkForObserver(MutableLiveData<?> mutableLiveData) {
        return mutableLiveData != null && mutableLiveData.hasObservers();
    }

    @Inject
    public DashBoardRepository() {
    }

    /**
     * Builds the request from the session plus the language stored in PrefsManager and sends it
     * under the action getDashboard. Must run on the main thread, since setValue is called here
     * directly.
     */
    public void getMainDashBoard(Context context, Session session) {
        mainDashBoardLiveData.setValue(ResourceUtil.loading());
        MainDashBoardRequest mainDashBoardRequest = new MainDashBoardRequest(session, PrefsManager.getInstance(context).getKeyLanguage());
        qrShopApiService.getMainDashboard("getDashboard", mainDashBoardRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MainDashBoardResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MainDashBoardResponse mainDashBoardResponse) {
                        // Success here means a return code of 0, not isSuccessful as in
                        // countCommercial, and the error branch reads getReturnMessage. Example:
                        // code 3 with return message "Expired" posts error("Expired"), while code
                        // 3 with an empty message posts the generic resource string.
                        if (mainDashBoardResponse.getReturnCode() == 0) {
                            mainDashBoardLiveData.setValue(ResourceUtil.success(mainDashBoardResponse));
                            // The success value is posted first, so observers already hold the
                            // data when the dialog appears; the dialog shows only when
                            // checkInAppMessage() is true.
                            if (mainDashBoardResponse.checkInAppMessage()) {
                                final InAppMessagesDialog dialog = getInAppMessagesDialog(context, mainDashBoardResponse);
                                dialog.show();
                            }
                        } else if (mainDashBoardResponse.getReturnMessage() != null && !mainDashBoardResponse.getReturnMessage().isEmpty()) {
                            mainDashBoardLiveData.setValue(ResourceUtil.error(mainDashBoardResponse.getReturnMessage()));
                        } else {
                            mainDashBoardLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure becomes an error message through ExceptionServerHandler, and
                        // no completed state follows an error.
                        mainDashBoardLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        mainDashBoardLiveData.setValue(ResourceUtil.completed());
                    }
                });
    }

    /**
     * Creates the dialog with the DialogThemeBottomMyAccountDraggable style and the response's
     * in-app header and body; showing it is left to the caller.
     */
    @NonNull
    private static InAppMessagesDialog getInAppMessagesDialog(Context context, MainDashBoardResponse mainDashBoardResponse) {
        final InAppMessagesDialog dialog = new InAppMessagesDialog(context, R.style.DialogThemeBottomMyAccountDraggable);
        dialog.setTitleAndMessage(mainDashBoardResponse.getInAppMessageHeader(), mainDashBoardResponse.getInAppMessageBody());
        return dialog;
    }

    /**
     * Registers a commercial action under RegisterActionCommercial, logging the call first; the
     * reply maps to countCommercialLiveData using isSuccessful and getErrorMessage.
     */
    public void countCommercial(Context context, CountCommercialRequest mainDashBoardRequest) {
        ExceptionHandler.logD(TAG, "countCommercial");
        countCommercialLiveData.setValue(ResourceUtil.loading());
        qrShopApiService.countCommercial("RegisterActionCommercial", mainDashBoardRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CountCommercialResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Uses the same CompositeDisposable as the dashboard call, so
                        // releaseSubscriptions cancels both together.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(CountCommercialResponse countCommercialResponse) {
                        if (countCommercialResponse.isSuccessful()) {
                            countCommercialLiveData.setValue(ResourceUtil.success(countCommercialResponse));
                        } else if (countCommercialResponse.getErrorMessage() != null && !countCommercialResponse.getErrorMessage().isEmpty()) {
                            countCommercialLiveData.setValue(ResourceUtil.error(countCommercialResponse.getErrorMessage()));
                        } else {
                            countCommercialLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        countCommercialLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        countCommercialLiveData.setValue(ResourceUtil.completed());
                    }
                });
    }

    public MutableLiveData<ResourceUtil<MainDashBoardResponse>> getMainDashBoardLiveData() {
        return mainDashBoardLiveData;
    }

    /**
     * Accessor for the commercial-action states posted by countCommercial.
     */
    public MutableLiveData<ResourceUtil<CountCommercialResponse>> getCountCommercialLiveData() {
        return countCommercialLiveData;
    }

    /**
     * Removes the owner's dashboard observers when any exist, then disposes the shared composite,
     * which cancels every call it still holds.
     */
    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        if (checkForObserver(mainDashBoardLiveData)) mainDashBoardLiveData.removeObservers(lifecycleOwner);
        if (!compositeDisposable.isDisposed()) compositeDisposable.dispose();
    }
}
