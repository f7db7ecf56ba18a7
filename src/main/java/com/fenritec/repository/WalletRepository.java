/*
 * Fetches wallet data from the API and publishes its state through one LiveData: loading before
 * the request, success or error for a response, error for a failure, and completed at the end. The
 * request runs on the io scheduler and is observed on the Android main thread, so the callbacks
 * call setValue on the main thread. Only one subscription is kept, because a new request disposes
 * the previous one. releaseSubscriptions detaches a LifecycleOwner's observers and disposes the
 * current request.
 */
package com.fenritec.repository;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fenritec.R;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.model.Session;
import com.fenritec.api.response.WalletResponse;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.view.dialogs.InAppMessagesDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class WalletRepository {

  /**
   * Written by the injector after construction, so it is null until injection; getWalletData needs
   * it set.
   */
  @Inject QRShopApiService qrShopApiService;

  /**
   * Subscription of the latest request; onSubscribe replaces it, and the next request or
   * releaseSubscriptions disposes it.
   */
  private Disposable walletDisposable;

  private final MutableLiveData<ResourceUtil<WalletResponse>> walletLiveData =
      new MutableLiveData<>();

  @Inject
  public WalletRepository() {}

  public MutableLiveData<ResourceUtil<WalletResponse>> getWalletLiveData() {
    return walletLiveData;
  }

  public Disposable getWalletDisposable() {
    return walletDisposable;
  }

  public void setWalletDisposable(Disposable walletDisposable) {
    this.walletDisposable = walletDisposable;
  }

  public void getWalletData(final Context context, Session session) {
    // This setValue runs on the calling thread, so getWalletData must be called on the main
    // thread, as LiveData requires.
    walletLiveData.setValue(ResourceUtil.loading());
    qrShopApiService
        .sendWalletRequestObservable("Wallet", session)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Observer<WalletResponse>() {
              @Override
              public void onSubscribe(Disposable d) {
                // Cancels an earlier request that is still running, so its late result cannot
                // overwrite this request's states.
                if (checkForDisposables(getWalletDisposable())) {
                  getWalletDisposable().dispose();
                }
                setWalletDisposable(d);
              }

              @Override
              public void onNext(WalletResponse walletResponse) {
                // The data is published before the in-app dialog is shown, so observers get it
                // even when a message appears.
                if (walletResponse.isSuccessful()) {
                  walletLiveData.setValue(ResourceUtil.success(walletResponse));
                  if (walletResponse.checkInAppMessage()) {
                    getInAppMessagesDialog(context, walletResponse).show();
                  }
                } else {
                  // Uses the server's message; a null or empty message falls back to the generic
                  // string resource.
                  if (walletResponse.getErrorMessage() != null
                      && !walletResponse.getErrorMessage().isEmpty()) {
                    walletLiveData.setValue(ResourceUtil.error(walletResponse.getErrorMessage()));
                  } else {
                    walletLiveData.setValue(
                        ResourceUtil.error(
                            context.getResources().getString(R.string.generic_error_message_code)));
                  }
                }
              }

              @Override
              public void onError(Throwable e) {
                // A failed stream never reaches onComplete, so error is the last state published
                // for that request.
                walletLiveData.setValue(
                    ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
              }

              @Override
              public void onComplete() {
                // Completed replaces the success or error as the current value, so an observer
                // that attaches later sees only completed.
                walletLiveData.setValue(ResourceUtil.completed());
              }
            });
  }

  private boolean checkForDisposables(Disposable disposable) {
    return disposable != null && !disposable.isDisposed();
  }

  private boolean checkForObserver(MutableLiveData<?> mutableLiveData) {
    return mutableLiveData != null && mutableLiveData.hasObservers();
  }

  /**
   * Removing the observers stops delivery to that owner, and disposing stops the request itself.
   */
  public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
    if (checkForObserver(getWalletLiveData())) {
      getWalletLiveData().removeObservers(lifecycleOwner);
    }
    if (checkForDisposables(getWalletDisposable())) {
      getWalletDisposable().dispose();
    }
  }

  /**
   * Builds the dialog with the response's header and body but does not show it; the caller calls
   * show.
   */
  @NonNull
  private static InAppMessagesDialog getInAppMessagesDialog(
      Context context, WalletResponse walletResponse) {
    InAppMessagesDialog dialog =
        new InAppMessagesDialog(context, R.style.DialogThemeBottomMyAccountDraggable);
    dialog.setTitleAndMessage(
        walletResponse.getInAppMessageHeader(), walletResponse.getInAppMessageBody());
    return dialog;
  }
}
