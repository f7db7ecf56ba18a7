/*
 * Wraps the card-related calls of QRShopApiService for the UI: listing a session's cards, fetching
 * payment processors, adding a card, deleting one and marking one primary. Each request method
 * first posts a loading state to its own MutableLiveData, runs the call on the io scheduler, and
 * maps the reply on the main thread to success or error, then completed. Each call's Disposable is
 * kept in a per-operation field, so releaseSubscriptions can cancel pending work and detach one
 * LifecycleOwner's observers. The api service arrives by field injection, so injection must run
 * before any request method is called.
 */
package com.fenritec.repository;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.fenritec.R;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.model.Message;
import com.fenritec.api.model.Session;
import com.fenritec.api.request.AddNewCardRequest;
import com.fenritec.api.request.CardLegacyRequest;
import com.fenritec.api.request.CardsRequest;
import com.fenritec.api.request.RequestCardType;
import com.fenritec.api.response.CardListResponse;
import com.fenritec.api.response.CardResponse;
import com.fenritec.api.response.ResponseCardType;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CreditCardRepo {

    /**
     * Set by CreditCardRepo_MembersInjector after construction; until then it is null, and any
     * request method throws a NullPointerException.
     */
    @Inject
    QRShopApiService qrShopApiService;

    /**
     * Each field holds the handle of the latest subscription for one operation; onSubscribe writes
     * it, and releaseSubscriptions reads it to cancel work still running.
     */
    private Disposable cardTypeDisposable;
    private Disposable cardsDisposable;
    private Disposable deleteDisposable;
    private Disposable addCardDisposable;
    private Disposable setPrimaryDisposable;

    /**
     * Outputs for the UI; a normal run posts loading, then success or error, then completed, while
     * a failed call ends at the error state.
     */
    public final MutableLiveData<ResourceUtil<CardListResponse>> cardsLiveData = new MutableLiveData<>();
    public final MutableLiveData<ResourceUtil<Message>> deleteCardLiveData = new MutableLiveData<>();
    public final MutableLiveData<ResourceUtil<Message>> defaultCardLiveData = new MutableLiveData<>();
    public final MutableLiveData<ResourceUtil<Message>> addCardLiveData = new MutableLiveData<>();
    /**
     * Kept private, unlike the other four, and reached through getCardTypeLiveData.
     */
    private final MutableLiveData<ResourceUtil<ResponseCardType>> cardTypeLiveData = new MutableLiveData<>();

    /**
     * True only for a handle that exists and is still live, so release skips operations never
     * started and ones already disposed.
     */
    private boolean checkForDisposables(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }

    /**
     * True when the LiveData has any observer of any owner; removeObservers then drops only those
     * tied to the owner passed to releaseSubscriptions.
     */
    private boolean checkForObserver(MutableLiveData<?> mutableLiveData) {
        return mutableLiveData != null && mutableLiveData.hasObservers();
    }

    /**
     * Holds no logic; the api service is assigned after construction by field injection rather
     * than through this constructor.
     */
    @Inject
    public CreditCardRepo() {
    }

    /**
     * Requests the payment processors with the fixed action GetPaymentProcessors and reports into
     * cardTypeLiveData. Must be called on the main thread, because setValue is used here directly.
     */
    public void getCardType(Context context, RequestCardType requestCardType) {
        // Loading is posted synchronously before the request starts, so observers see it even if
        // the call fails at once.
        cardTypeLiveData.setValue(ResourceUtil.loading());
        // The network call runs on Schedulers.io(), while observeOn moves onNext, onError and
        // onComplete to the Android main thread, which LiveData.setValue requires.
        qrShopApiService.getProcessorsPayment("GetPaymentProcessors", requestCardType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseCardType>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stores the handle before any result arrives, so releaseSubscriptions can
                        // cancel a call still in flight.
                        setCardTypeDisposable(d);
                    }

                    @Override
                    public void onNext(ResponseCardType responseCardType) {
                        // Three outcomes: a successful response is wrapped whole; otherwise the
                        // server's error text is used if non-null and non-empty; otherwise the
                        // generic_error_message_code string. For example, isSuccessful false with
                        // an error message of "" falls through to the generic resource text.
                        if (responseCardType.isSuccessful()) {
                            cardTypeLiveData.setValue(ResourceUtil.success(responseCardType));
                        } else if (responseCardType.getErrorMessage() != null && !responseCardType.getErrorMessage().isEmpty()) {
                            cardTypeLiveData.setValue(ResourceUtil.error(responseCardType.getErrorMessage()));
                        } else {
                            cardTypeLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the call ends the stream here; ExceptionServerHandler
                        // turns the throwable into a message, and no completed state follows,
                        // because onComplete is not called after onError.
                        cardTypeLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        // Posted right after the success or error value. An observer that is
                        // inactive at that moment receives only the latest value, so it may see
                        // completed without the result before it.
                        cardTypeLiveData.setValue(ResourceUtil.completed());
                    }
                });
    }

    /**
     * Loads the session's saved cards into cardsLiveData, with the same loading, result and
     * completed sequence as getCardType.
     */
    public void getCards(Context context, Session session) {
        // osType is 1 when Google Play services report SUCCESS and 3 otherwise, including when the
        // availability check throws; it is sent as the last CardsRequest field.
        int osType = 1;
        if (!isGooglePlayServicesAvailable(context)) osType = 3;
        cardsLiveData.setValue(ResourceUtil.loading());
        // Request fields are copied from the session in constructor order: device id, message,
        // session id, version and sign, then osType.
        CardsRequest cardsRequest = new CardsRequest(session.getDeviceId(), session.getMessage(), session.getSessionId(), session.getVersion(), session.getSign(), osType);
        qrShopApiService.getCards("getCards", cardsRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CardListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setCardsDisposable(d);
                    }

                    @Override
                    public void onNext(CardListResponse cardListResponse) {
                        if (cardListResponse.isSuccessful()) {
                            cardsLiveData.setValue(ResourceUtil.success(cardListResponse));
                        } else if (cardListResponse.getErrorMessage() != null && !cardListResponse.getErrorMessage().isEmpty()) {
                            cardsLiveData.setValue(ResourceUtil.error(cardListResponse.getErrorMessage()));
                        } else {
                            cardsLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        cardsLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        cardsLiveData.setValue(ResourceUtil.completed());
                    }
                });
    }

    /**
     * Deletes the card described by the request under the action deleteCard, with the same
     * three-way result mapping into deleteCardLiveData.
     */
    public void deleteCard(Context context, CardLegacyRequest cardLegacyRequest) {
        deleteCardLiveData.setValue(ResourceUtil.loading());
        qrShopApiService.deleteCard("deleteCard", cardLegacyRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Message>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setDeleteDisposable(d);
                    }

                    @Override
                    public void onNext(Message message) {
                        if (message.isSuccessful()) {
                            deleteCardLiveData.setValue(ResourceUtil.success(message));
                        } else if (message.getErrorMessage() != null && !message.getErrorMessage().isEmpty()) {
                            deleteCardLiveData.setValue(ResourceUtil.error(message.getErrorMessage()));
                        } else {
                            deleteCardLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        deleteCardLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        deleteCardLiveData.setValue(ResourceUtil.completed());
                    }
                });
    }

    /**
     * Sends a new card under the action addNewCard; the outcome goes to addCardLiveData and the
     * handle to addCardDisposable.
     */
    public void addCards(Context context, AddNewCardRequest addNewCardRequest) {
        addCardLiveData.setValue(ResourceUtil.loading());
        qrShopApiService.addCard("addNewCard", addNewCardRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Message>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setAddCardDisposable(d);
                    }

                    @Override
                    public void onNext(Message message) {
                        if (message.isSuccessful()) {
                            addCardLiveData.setValue(ResourceUtil.success(message));
                        } else if (message.getErrorMessage() != null && !message.getErrorMessage().isEmpty()) {
                            addCardLiveData.setValue(ResourceUtil.error(message.getErrorMessage()));
                        } else {
                            addCardLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        addCardLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        addCardLiveData.setValue(ResourceUtil.completed());
                    }
                });
    }

    /**
     * Marks a card primary through the api's setDefaultCard with the action setPrimaryCard;
     * results go to defaultCardLiveData.
     */
    public void setPrimaryCard(Context context, CardLegacyRequest cardLegacyRequest) {
        defaultCardLiveData.setValue(ResourceUtil.loading());
        qrShopApiService.setDefaultCard("setPrimaryCard", cardLegacyRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Message>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setSetPrimaryDisposable(d);
                    }

                    @Override
                    public void onNext(Message message) {
                        if (message.isSuccessful()) {
                            defaultCardLiveData.setValue(ResourceUtil.success(message));
                        } else if (message.getErrorMessage() != null && !message.getErrorMessage().isEmpty()) {
                            defaultCardLiveData.setValue(ResourceUtil.error(message.getErrorMessage()));
                        } else {
                            defaultCardLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        defaultCardLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        defaultCardLiveData.setValue(ResourceUtil.completed());
                    }
                });
    }

    @NonNull
    private static List<CardResponse> getCardResponses() {
        CardResponse googlePayCard = new CardResponse();
        googlePayCard.setUserId(123456);
        googlePayCard.setPrimary(false);
        googlePayCard.setViewType(5);
        googlePayCard.setExpirationDate("Google Pay");
        googlePayCard.setPanMask("Google Pay");
        googlePayCard.setId(12345);
        googlePayCard.setCardType(100);
        googlePayCard.setCardPicture("");
        List<CardResponse> cardResponseList = new ArrayList<>();
        cardResponseList.add(googlePayCard);
        return cardResponseList;
    }

    /**
     * Returns true only for a ConnectionResult.SUCCESS status; any other status, or an exception
     * from the check, gives false.
     */
    public boolean isGooglePlayServicesAvailable(Context context) {
        try {
            int googlePlayServicesStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            if (googlePlayServicesStatus == ConnectionResult.SUCCESS) {
                return true;
            }
        } catch (Exception e) {
            // The exception is logged and swallowed, so control falls through to return false.
            ExceptionHandler.logD("Get cards check OSType", e);
        }
        return false;
    }

    /**
     * Handles each operation independently: it removes the owner's observers when any observers
     * exist and disposes the stored subscription when it is still live. Observers registered by
     * other owners stay attached, and later requests still work, because each one creates a new
     * subscription.
     */
    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        if (checkForObserver(getCardTypeLiveData()))
            getCardTypeLiveData().removeObservers(lifecycleOwner);
        if (checkForDisposables(getCardTypeDisposable()))
            getCardTypeDisposable().dispose();

        if (checkForObserver(cardsLiveData)) cardsLiveData.removeObservers(lifecycleOwner);
        if (checkForDisposables(getCardsDisposable())) getCardsDisposable().dispose();

        if (checkForObserver(deleteCardLiveData)) deleteCardLiveData.removeObservers(lifecycleOwner);
        if (checkForDisposables(getDeleteDisposable())) getDeleteDisposable().dispose();

        // The add-card subscription is disposed here, while its observers are removed further
        // down, next to the set-primary pair.
        if (checkForDisposables(getAddCardDisposable())) getAddCardDisposable().dispose();

        if (checkForObserver(defaultCardLiveData)) defaultCardLiveData.removeObservers(lifecycleOwner);
        if (checkForObserver(addCardLiveData)) addCardLiveData.removeObservers(lifecycleOwner);
        if (checkForDisposables(getSetPrimaryDisposable())) getSetPrimaryDisposable().dispose();
    }

    /**
     * The only access to the private card-type LiveData; releaseSubscriptions also goes through
     * it.
     */
    public MutableLiveData<ResourceUtil<ResponseCardType>> getCardTypeLiveData() {
        return cardTypeLiveData;
    }

    /**
     * Read by releaseSubscriptions; written by getCardType's onSubscribe through the setter below.
     */
    public Disposable getCardTypeDisposable() {
        return cardTypeDisposable;
    }

    public void setCardTypeDisposable(Disposable cardTypeDisposable) {
        this.cardTypeDisposable = cardTypeDisposable;
    }

    public Disposable getCardsDisposable() {
        return cardsDisposable;
    }

    public void setCardsDisposable(Disposable cardsDisposable) {
        this.cardsDisposable = cardsDisposable;
    }

    public Disposable getDeleteDisposable() {
        return deleteDisposable;
    }

    public void setDeleteDisposable(Disposable deleteDisposable) {
        this.deleteDisposable = deleteDisposable;
    }

    public Disposable getAddCardDisposable() {
        return addCardDisposable;
    }

    public void setAddCardDisposable(Disposable addCardDisposable) {
        this.addCardDisposable = addCardDisposable;
    }

    public Disposable getSetPrimaryDisposable() {
        return setPrimaryDisposable;
    }

    /**
     * Called from setPrimaryCard's onSubscribe; each call replaces the previously stored handle.
     */
    public void setSetPrimaryDisposable(Disposable setPrimaryDisposable) {
        this.setPrimaryDisposable = setPrimaryDisposable;
    }
}
