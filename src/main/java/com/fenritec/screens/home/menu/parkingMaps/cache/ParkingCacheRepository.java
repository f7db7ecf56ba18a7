/*
 * Wraps the parking server calls and a local cache of parking-lot data. Each call's result becomes
 * a series of ResourceUtil states posted to its own MutableLiveData. A request method posts
 * loading on the calling thread, runs the call on the io scheduler and switches back to the main
 * thread. It then posts success or error from onNext and completed from onComplete. Parking lots
 * are looked up in three places in turn: GlobalData in memory, then the AppData database row, then
 * the server, which is sent the stored version; a newly parsed dataset is written back to the
 * database. Every subscription's Disposable is kept in a field so that releaseSubscriptions can
 * cancel it and detach a lifecycle owner's observers.
 */
package com.fenritec.screens.home.menu.parkingMaps.cache;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;
import com.google.gson.Gson;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.model.Session;
import com.fenritec.api.model.modelMaps.request.ExtendParkingRequest;
import com.fenritec.api.model.modelMaps.request.GetParkingRequest;
import com.fenritec.api.model.modelMaps.response.ActiveParkingResponse;
import com.fenritec.api.model.modelMaps.response.ExtendParkingResponse;
import com.fenritec.api.model.modelMaps.response.ParkingLots;
import com.fenritec.api.model.modelMaps.response.ParkingTicketsResponse;
import com.fenritec.api.model.modelMaps.response.PayParkingRequest;
import com.fenritec.api.request.AddCarRequest;
import com.fenritec.api.response.AddDeleteCarResponse;
import com.fenritec.api.response.GetUserInfoResponse;
import com.fenritec.api.response.ParkingResponse;
import com.fenritec.api.response.TransactionParamsResponse;
import com.fenritec.database.appCache.AppData;
import com.fenritec.database.appCache.DatabaseTransactions;
import com.fenritec.database.entitymodel.ParkingLotEntity;
import com.fenritec.repository.ExceptionServerHandler;
import com.fenritec.screens.home.menu.parkingMaps.model.InfoParking;
import com.fenritec.screens.home.menu.parkingMaps.model.ParkingData;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ParkingCacheRepository {

    /**
     * Retrofit-style service; each call passes an action name such as "infoParking" or
     * "startParking" as its first argument along with the request body.
     */
    @Inject
    QRShopApiService qrShopApiService;
    /**
     * Gives read access to the stored parking-lot row, whose getJson and getVersion are read by
     * getParkingInfo.
     */
    @Inject
    AppData appDataDao;
    /**
     * Performs the database write of a ParkingLotEntity; it is called only from insertParkingRepo,
     * on the io scheduler.
     */
    @Inject
    DatabaseTransactions databaseTransactionsRepository;
    /**
     * Each Disposable field holds the subscription of the most recent call of one kind. A new call
     * overwrites it without disposing the earlier one, so releaseSubscriptions can reach only the
     * latest.
     */
    private Disposable insertParkingDisposable;
    /**
     * Unlike the other Disposable fields, this one has no setter and is assigned directly in
     * getParkingInfo from the database read.
     */
    private Disposable subscriberParking;
    private Disposable activeDisposable;
    private Disposable optionsDisposable;
    private Disposable payCardDisposable;
    private Disposable payParkingDisposable;
    private Disposable extendParkingDisposable;
    private Disposable disposableParkingLots;
    private Disposable disposableParkingInfo;
    private Disposable disposableAddCar;
    private Disposable userDataDisposable;
    /**
     * The LiveData fields are final and created once per repository, so observers can attach
     * before any request runs. Each one keeps the last posted state, and LiveData hands that state
     * to any observer that attaches later.
     */
    private final MutableLiveData<ResourceUtil<ParkingLots>> parkingLotRepository = new MutableLiveData<>();
    private final MutableLiveData<ResourceUtil<String>> addCarRepository = new MutableLiveData<>();
    private final MutableLiveData<ResourceUtil<InfoParking>> infoParkingRepository = new MutableLiveData<>();
    private final MutableLiveData<ResourceUtil<ParkingResponse>> payParkingRepository = new MutableLiveData<>();
    private final MutableLiveData<ResourceUtil<ActiveParkingResponse>> activeParkingRepository = new MutableLiveData<>();
    private final MutableLiveData<ResourceUtil<ParkingTicketsResponse>> parkingTicketRepository = new MutableLiveData<>();
    private final MutableLiveData<ResourceUtil<TransactionParamsResponse>> payCardRepository = new MutableLiveData<>();
    private final MutableLiveData<ResourceUtil<GetUserInfoResponse>> userDataRepository = new MutableLiveData<>();
    private final MutableLiveData<ResourceUtil<ExtendParkingResponse>> extendParkingRepository = new MutableLiveData<>();


    /**
     * Receives the value returned by insertParkingTransaction; it is written on an io thread
     * inside insertParkingRepo.
     */
    private String parkingLots;

    /**
     * Does nothing itself; all collaborators arrive by field injection.
     */
    @Inject
    public ParkingCacheRepository() {
    }

    /**
     * Writes the parking-lot entity on the io scheduler without observeOn, so all three callbacks
     * run on an io thread. A failed write is only logged, and the stored row keeps whatever it
     * held before, while GlobalData and the UI already show the newer server data.
     */
    private void insertParkingRepo(ParkingLotEntity parkingLotEntity) {
        // Completable.fromAction defers the transaction until subscribe, so the database call
        // happens on the io thread chosen by subscribeOn, not on the main thread that called
        // sendLoadParkingLotsRepo.
        Completable.fromAction(() -> parkingLots = databaseTransactionsRepository.insertParkingTransaction(parkingLotEntity))
                .subscribeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the disposable lets releaseSubscriptions cancel a write that has
                        // not started yet.
                        setInsertParkingDisposable(d);
                    }

                    @Override
                    public void onComplete() {
                        Log.d("TAG", "onComplete: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("TAG", "Error: ");
                    }
                });


    }

    /**
     * Turns stored or downloaded JSON into ParkingLots, returning null for every input that cannot
     * be used. For example, null and "" return null without calling Gson, malformed JSON is logged
     * and returns null, and valid JSON returns the parsed object. Callers treat null as "no usable
     * dataset" and choose a fallback from it.
     */
    private ParkingLots parseJsonString(String jsonString) {
        if (jsonString != null && !jsonString.isEmpty()) {
            ParkingLots document;
            // A new Gson is made on each call; no parser state is shared between calls.
            Gson gson = new Gson();
            try {
                document = gson.fromJson(jsonString, ParkingLots.class);
            } catch (Exception e) {
                // The exception is logged and swallowed, so no caller sees a parse failure as an
                // error; it sees only the null result.
                ExceptionHandler.logD("Parking lot parse error", e);
                document = null;
            }
            return document;
        }
        return null;
    }

    /**
     * Method required to insert the disposable
     *
     * @param insertParkingDisposable of insert parking
     */
    public void setInsertParkingDisposable(Disposable insertParkingDisposable) {
        this.insertParkingDisposable = insertParkingDisposable;
    }

    /**
     * For accessing the disposable
     */
    public Disposable getInsertParkingDisposable() {
        return insertParkingDisposable;
    }

    /**
     * Exposes the disposable of the database read started by getParkingInfo.
     */
    public Disposable getSubscriberParking() {
        return subscriberParking;
    }

    /**
     * For accessing the active disposable
     */
    public Disposable getActiveDisposable() {
        return activeDisposable;
    }

    /**
     * For getting extending options
     */
    public Disposable getOptionsDisposable() {
        return optionsDisposable;
    }

    /**
     * For getting pay cards
     */
    public Disposable getPayCardDisposable() {
        return payCardDisposable;
    }

    /**
     * For pay parking
     */
    public Disposable getPayParkingDisposable() {
        return payParkingDisposable;
    }

    public Disposable getExtendParkingDisposable() {
        return extendParkingDisposable;
    }

    public Disposable getDisposableParkingLots() {
        return disposableParkingLots;
    }

    public Disposable getDisposableParkingInfo() {
        return disposableParkingInfo;
    }

    public Disposable getDisposableAddCar() {
        return disposableAddCar;
    }

    /**
     * Mutable live data instance for parking info
     *
     * @return live data
     */
    public MutableLiveData<ResourceUtil<InfoParking>> getInfoParkingRepository() {
        return infoParkingRepository;
    }

    /**
     * Mutable live data instance for pay parking
     *
     * @return live data
     */
    public MutableLiveData<ResourceUtil<ParkingResponse>> getPayParkingRepository() {
        return payParkingRepository;
    }

    /**
     * Mutable live data instance for active parking
     *
     * @return live data
     */
    public MutableLiveData<ResourceUtil<ActiveParkingResponse>> getActiveParkingRepository() {
        return activeParkingRepository;
    }

    /**
     * Mutable live data instance for parking tickets
     *
     * @return live data
     */
    public MutableLiveData<ResourceUtil<ParkingTicketsResponse>> getParkingTicketRepository() {
        return parkingTicketRepository;
    }

    /**
     * Mutable live data instance for parking cards
     *
     * @return live data
     */
    public MutableLiveData<ResourceUtil<TransactionParamsResponse>> getPayCardRepository() {
        return payCardRepository;
    }

    /**
     * Mutable live data instance for user data
     *
     * @return live data
     */
    public MutableLiveData<ResourceUtil<GetUserInfoResponse>> getUserDataRepository() {
        return userDataRepository;
    }

    /**
     * Mutable live data instance for parking lots
     *
     * @return live data
     */
    public MutableLiveData<ResourceUtil<ParkingLots>> getParkingLotRepository() {
        return parkingLotRepository;
    }

    /**
     * Mutable live data instance for add car
     *
     * @return live data
     */
    public MutableLiveData<ResourceUtil<String>> getAddCarRepository() {
        return addCarRepository;
    }

    /**
     * Mutable live data instance for extend parking
     *
     * @return live data
     */
    public MutableLiveData<ResourceUtil<ExtendParkingResponse>> getExtendParkingRepository() {
        return extendParkingRepository;
    }

    /**
     * Set active disposable
     */
    public void setActiveDisposable(Disposable activeDisposable) {
        this.activeDisposable = activeDisposable;
    }

    /**
     * Set options disposable
     */
    public void setOptionsDisposable(Disposable optionsDisposable) {
        this.optionsDisposable = optionsDisposable;
    }

    /**
     * Set pay parking disposable
     */
    public void setPayParkingDisposable(Disposable payParkingDisposable) {
        this.payParkingDisposable = payParkingDisposable;
    }

    /**
     * Set pay card disposable
     */
    public void setPayCardDisposable(Disposable payCardDisposable) {
        this.payCardDisposable = payCardDisposable;
    }

    /**
     * Set disposable parking lots
     */
    public void setDisposableParkingLots(Disposable disposableParkingLots) {
        this.disposableParkingLots = disposableParkingLots;
    }

    /**
     * Set disposable for parking info
     */
    public void setDisposableParkingInfo(Disposable disposableParkingInfo) {
        this.disposableParkingInfo = disposableParkingInfo;
    }

    /**
     * Set disposable for add car
     */
    public void setDisposableAddCar(Disposable disposableAddCar) {
        this.disposableAddCar = disposableAddCar;
    }

    /**
     * Set disposable for user data
     */
    public void setUserDataDisposable(Disposable userDataDisposable) {
        this.userDataDisposable = userDataDisposable;
    }

    /**
     * Set disposable for extend parking
     */
    public void setExtendParkingDisposable(Disposable extendParkingDisposable) {
        // After this setter, the request methods begin. Each one posts loading before subscribing,
        // so setValue must run on the main thread, which LiveData requires.
        this.extendParkingDisposable = extendParkingDisposable;
    }

    /**
     * For getting the parking lots
     *
     * @param context using context
     */
    public void getParkingInfo(Context context, GetParkingRequest request) {
        // The in-memory GlobalData copy short-circuits everything. Once it holds data, this method
        // posts success and completed right away and does not query the database or the server
        // again, so a fresh server dataset is fetched only while GlobalData is null.
        if (GlobalData.getParkingLotsData() == null) {
            parkingLotRepository.setValue(ResourceUtil.loading());
            // Version "0" is what the server receives when no row is stored or the database read
            // fails. A stored row replaces it with its own version before the server call.
            request.setVersion("0");
            // The database read must finish before the server call so that the request carries the
            // stored version. Both its success and error handlers therefore end in
            // sendLoadParkingLotsRepo.
            subscriberParking = appDataDao.getParkingLot()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(parking -> {
                        // A missing row leaves GlobalData null and the version "0", and the server
                        // is still queried.
                        if (parking != null) {
                            // Loading the stored dataset into GlobalData before the server answers
                            // lets sendLoadParkingLotsRepo fall back to it if the server fails or
                            // sends no usable JSON. If the stored JSON does not parse, GlobalData
                            // is set to null here.
                            GlobalData.setParkingLotsData(parseJsonString(parking.getJson()));
                            // From here on, the request carries the stored version instead of "0".
                            request.setVersion(parking.getVersion());
                        }
                        // The server is queried in every case, whether or not a row was found.
                        sendLoadParkingLotsRepo(context, request);
                    }, error -> sendLoadParkingLotsRepo(context, request));
        } else {
            // setValue delivers to active observers synchronously, so they see success and then
            // completed in that order, with no loading state in between.
            parkingLotRepository.setValue(ResourceUtil.success(GlobalData.getParkingLotsData()));
            parkingLotRepository.setValue(ResourceUtil.completed());
        }
    }

    /**
     * For send info parking
     */
    public void sendParkingInfoRequest(Context context, GetParkingRequest parkingRequest, LatLng latLng, Polygon point, ParkingData parkingData) {
        // Posts loading before the network call so the observer can show progress while the
        // request is in flight.
        infoParkingRepository.setValue(ResourceUtil.loading());
        qrShopApiService.infoParking("infoParking", parkingRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InfoParking>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setDisposableParkingInfo(d);
                    }

                    @Override
                    public void onNext(InfoParking parkingResponse) {
                        if (parkingResponse.isSuccessful()) {
                            // The tapped polygon, the click position and the caller's ParkingData
                            // are copied onto the response. This way the observer receives the
                            // request context together with the server data and need not keep it
                            // separately.
                            parkingResponse.setPolygonSelected(point);
                            parkingResponse.setLatLngClick(latLng);
                            parkingResponse.setParkingData(parkingData);
                            infoParkingRepository.setValue(ResourceUtil.success(parkingResponse));
                        } else if (parkingResponse.getErrorMessage() != null && !parkingResponse.getErrorMessage().isEmpty()) {
                            infoParkingRepository.setValue(ResourceUtil.error(parkingResponse.getErrorMessage()));
                        } else {
                            infoParkingRepository.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_load_dataset)));

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and HTTP failures are turned into a message by
                        // ExceptionServerHandler. Under the Rx contract, onComplete does not
                        // follow onError, so no completed state is posted after this error.
                        infoParkingRepository.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));

                    }

                    @Override
                    public void onComplete() {
                        // Posted after onNext, whether onNext produced success or a server-side
                        // error, so observers can stop a progress indicator on either outcome.
                        infoParkingRepository.setValue(ResourceUtil.completed());
                    }
                });

    }

    /**
     * For loading the parking lots from the server
     */
    public void sendLoadParkingLotsRepo(Context context, GetParkingRequest parkingRequest) {
        // Posts no loading state itself; getParkingInfo posts it before reaching here. A direct
        // caller's observers therefore see only the final states.
        qrShopApiService.getParkingSpots("getLocationParking", parkingRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ParkingLots>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setDisposableParkingLots(d);
                    }

                    @Override
                    public void onNext(ParkingLots parkingLots) {
                        // A non-empty JSON that parses means the server sent a new dataset. It
                        // replaces GlobalData and is published before it is stored, so the UI does
                        // not wait for the database write.
                        ParkingLots parsedLots = parseJsonString(parkingLots.getJson());
                        if (parsedLots != null) {
                            // If the new JSON fails to parse, the cached copy is kept and nothing
                            // is stored.
                            GlobalData.setParkingLotsData(parsedLots);
                            parkingLotRepository.setValue(ResourceUtil.success(GlobalData.getParkingLotsData()));
                            parkingLotRepository.setValue(ResourceUtil.completed());
                            // Stores the raw server JSON and version under id 1, which is the row
                            // shape getParkingInfo later reads back through getJson and
                            // getVersion. The write runs only after the success and completed
                            // states are posted.
                            insertParkingRepo(new ParkingLotEntity(1, parkingLots.getVersion(), parkingLots.getJson()));
                        } else if (GlobalData.getParkingLotsData() != null) {
                            parkingLotRepository.setValue(ResourceUtil.success(GlobalData.getParkingLotsData()));
                            parkingLotRepository.setValue(ResourceUtil.completed());
                        } else {
                            // Error is posted only when there is neither usable new JSON nor a
                            // cached copy.
                            parkingLotRepository.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_load_dataset)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure also falls back to the cached dataset. The user keeps
                        // the last known lots, and the error surfaces only when no dataset has
                        // ever been loaded or parsed.
                        if (GlobalData.getParkingLotsData() != null) {
                            parkingLotRepository.setValue(ResourceUtil.success(GlobalData.getParkingLotsData()));
                            parkingLotRepository.setValue(ResourceUtil.completed());
                        } else {
                            parkingLotRepository.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                        }
                    }

                    // Posts nothing, because every onNext branch already posts its own final
                    // state, including completed where there is data.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * For add or remove car
     */
    public void sendAddCar(Context context, AddCarRequest parkingRequest) {
        // Same pattern as the other request methods, but a success carries only the plate number
        // as a String, not the server response.
        addCarRepository.setValue(ResourceUtil.loading());
        qrShopApiService.addDeleteCar("addRemoveCar", parkingRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddDeleteCarResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setDisposableAddCar(d);
                    }

                    @Override
                    public void onNext(AddDeleteCarResponse parkingResponse) {
                        if (parkingResponse.isSuccessful()) {
                            // The plate number comes from the request, not from the response. A
                            // null car or a null plate gives "", so, for example, a successful
                            // response to a request without a car still ends in an error.
                            String plateNumber = parkingRequest.getCar() != null && parkingRequest.getCar().getPlateNumber() != null ? parkingRequest.getCar().getPlateNumber() : "";
                            // A successful response with an empty plate is reported as an error
                            // using generic_error_message_code. This is the same resource used
                            // below when the server gives no message.
                            if (!plateNumber.isEmpty()) {
                                addCarRepository.setValue(ResourceUtil.success(plateNumber));
                            } else {
                                addCarRepository.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                            }
                        } else if (parkingResponse.getErrorMessage() != null && !parkingResponse.getErrorMessage().isEmpty()) {
                            addCarRepository.setValue(ResourceUtil.error(parkingResponse.getErrorMessage()));
                        } else {
                            // Unlike the other methods, this fallback uses
                            // generic_error_message_code rather than generic_error_load_dataset.
                            addCarRepository.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_message_code)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        addCarRepository.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        // Posted after either outcome of onNext, never after onError.
                        addCarRepository.setValue(ResourceUtil.completed());
                    }
                });
    }

    /**
     * For send pay parking
     */
    public void sendPayParking(Context context, PayParkingRequest parkingRequest) {
        // Sends the "startParking" action. The whole ParkingResponse is posted on success, so the
        // observer reads any result fields from it directly.
        payParkingRepository.setValue(ResourceUtil.loading());
        qrShopApiService.payParking("startParking", parkingRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ParkingResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so releaseSubscriptions can cancel the request if the screen goes
                        // away first.
                        setPayParkingDisposable(d);
                    }

                    @Override
                    public void onNext(ParkingResponse parkingResponse) {
                        if (parkingResponse.isSuccessful()) {
                            payParkingRepository.setValue(ResourceUtil.success(parkingResponse));
                        } else if (parkingResponse.getErrorMessage() != null && !parkingResponse.getErrorMessage().isEmpty()) {
                            payParkingRepository.setValue(ResourceUtil.error(parkingResponse.getErrorMessage()));
                        } else {
                            payParkingRepository.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_load_dataset)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        payParkingRepository.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        payParkingRepository.setValue(ResourceUtil.completed());
                    }
                });
    }

    /**
     * For get active parking
     */
    public void getActiveParking(Context context, GetParkingRequest parkingRequest) {
        // Sends the "getActiveParkings" action with the same GetParkingRequest type used for lots
        // and parking info.
        activeParkingRepository.setValue(ResourceUtil.loading());
        qrShopApiService.getActiveParking("getActiveParkings", parkingRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ActiveParkingResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setActiveDisposable(d);
                    }

                    @Override
                    public void onNext(ActiveParkingResponse parkingResponse) {
                        // isSuccessful decides the branch. A failed response posts its own message
                        // when it has one, and the generic dataset error otherwise.
                        if (parkingResponse.isSuccessful()) {
                            activeParkingRepository.setValue(ResourceUtil.success(parkingResponse));
                        } else if (parkingResponse.getErrorMessage() != null && !parkingResponse.getErrorMessage().isEmpty()) {
                            activeParkingRepository.setValue(ResourceUtil.error(parkingResponse.getErrorMessage()));
                        } else {
                            activeParkingRepository.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_load_dataset)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        activeParkingRepository.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        activeParkingRepository.setValue(ResourceUtil.completed());
                    }
                });
    }

    /**
     * For get parking extending options
     */
    public void getTicketList(Context context, GetParkingRequest parkingRequest) {
        // Calls getExtendedOptions with the "getExtendingOptions" action. Its result goes to
        // parkingTicketRepository and its subscription to optionsDisposable.
        parkingTicketRepository.setValue(ResourceUtil.loading());
        qrShopApiService.getExtendedOptions("getExtendingOptions", parkingRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ParkingTicketsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setOptionsDisposable(d);
                    }

                    @Override
                    public void onNext(ParkingTicketsResponse parkingResponse) {
                        if (parkingResponse.isSuccessful()) {
                            // The whole ParkingTicketsResponse is posted, leaving the observer to
                            // read the options list from it.
                            parkingTicketRepository.setValue(ResourceUtil.success(parkingResponse));
                        } else if (parkingResponse.getErrorMessage() != null && !parkingResponse.getErrorMessage().isEmpty()) {
                            parkingTicketRepository.setValue(ResourceUtil.error(parkingResponse.getErrorMessage()));
                        } else {
                            parkingTicketRepository.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_load_dataset)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        parkingTicketRepository.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        parkingTicketRepository.setValue(ResourceUtil.completed());
                    }
                });
    }

    /**
     * For get registered card
     */
    public void getPayMethods(Context context, Session user) {
        // Sends the user's Session instead of a parking request, using the "cardPost" action. The
        // result goes to payCardRepository.
        payCardRepository.setValue(ResourceUtil.loading());
        qrShopApiService.getRegisteredCard("cardPost", user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TransactionParamsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in payCardDisposable, which releaseSubscriptions disposes after
                        // detaching observers from payCardRepository.
                        setPayCardDisposable(d);
                    }

                    @Override
                    public void onNext(TransactionParamsResponse payMethodsResponse) {
                        if (payMethodsResponse.isSuccessful()) {
                            payCardRepository.setValue(ResourceUtil.success(payMethodsResponse));
                        } else if (payMethodsResponse.getErrorMessage() != null && !payMethodsResponse.getErrorMessage().isEmpty()) {
                            payCardRepository.setValue(ResourceUtil.error(payMethodsResponse.getErrorMessage()));
                        } else {
                            payCardRepository.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_load_dataset)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        payCardRepository.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        payCardRepository.setValue(ResourceUtil.completed());
                    }
                });
    }

    /**
     * For get user data
     */
    public void getUserData(Context context, Session user) {
        // Sends the Session with the "getinfo" action and posts the GetUserInfoResponse as it
        // arrives.
        userDataRepository.setValue(ResourceUtil.loading());
        qrShopApiService.getUserInfoObservable("getinfo", user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetUserInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // userDataDisposable has no getter, so releaseSubscriptions reads this
                        // field directly.
                        setUserDataDisposable(d);
                    }

                    @Override
                    public void onNext(GetUserInfoResponse userInfoResponse) {
                        if (userInfoResponse.isSuccessful()) {
                            userDataRepository.setValue(ResourceUtil.success(userInfoResponse));
                        } else if (userInfoResponse.getErrorMessage() != null && !userInfoResponse.getErrorMessage().isEmpty()) {
                            userDataRepository.setValue(ResourceUtil.error(userInfoResponse.getErrorMessage()));
                        } else {
                            userDataRepository.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_load_dataset)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        userDataRepository.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        userDataRepository.setValue(ResourceUtil.completed());
                    }
                });
    }

    /**
     * For extend parking
     */
    public void extendParking(Context context, ExtendParkingRequest parkingRequest) {
        // Sends the "extendParking" action. It follows the same loading, success or error, then
        // completed sequence as the other request methods.
        extendParkingRepository.setValue(ResourceUtil.loading());
        qrShopApiService.extendParking("extendParking", parkingRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExtendParkingResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setExtendParkingDisposable(d);
                    }

                    @Override
                    public void onNext(ExtendParkingResponse parkingResponse) {
                        if (parkingResponse.isSuccessful()) {
                            extendParkingRepository.setValue(ResourceUtil.success(parkingResponse));
                        } else if (parkingResponse.getErrorMessage() != null && !parkingResponse.getErrorMessage().isEmpty()) {
                            extendParkingRepository.setValue(ResourceUtil.error(parkingResponse.getErrorMessage()));
                        } else {
                            extendParkingRepository.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_load_dataset)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        extendParkingRepository.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        extendParkingRepository.setValue(ResourceUtil.completed());
                    }
                });
    }

    /**
     * Release all disposables and remove the owner's observers to avoid memory leaks
     */
    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        // Each step is guarded, so calls that never ran (null disposable), already finished, or
        // LiveData with no observers are skipped. The steps are independent of one another, so
        // their order does not matter. Disposing stops the Rx callbacks, so no further setValue
        // arrives after release. The LiveData values are not cleared, though, and the last posted
        // state is handed to the next observer that attaches.
        if (checkForDisposables(getInsertParkingDisposable())) {
            // Cancels a pending database write; any write already executing is not undone by this.
            getInsertParkingDisposable().dispose();
        }
        if (checkForDisposables(getExtendParkingDisposable())) {
            getExtendParkingDisposable().dispose();
        }
        if (checkForObserver(getExtendParkingRepository())) {
            // removeObservers with the owner detaches only that owner's observers; observers from
            // other owners stay attached.
            getExtendParkingRepository().removeObservers(lifecycleOwner);
        }
        if (checkForDisposables(getPayParkingDisposable())) {
            getPayParkingDisposable().dispose();
        }
        if (checkForDisposables(getDisposableAddCar())) {
            getDisposableAddCar().dispose();
        }
        if (checkForDisposables(getDisposableParkingInfo())) {
            getDisposableParkingInfo().dispose();
        }
        if (checkForObserver(getParkingLotRepository())) {
            getParkingLotRepository().removeObservers(lifecycleOwner);
        }
        if (checkForDisposables(getDisposableParkingLots())) {
            getDisposableParkingLots().dispose();
        }
        if (checkForObserver(getAddCarRepository())) {
            getAddCarRepository().removeObservers(lifecycleOwner);
        }
        if (checkForObserver(getInfoParkingRepository())) {
            getInfoParkingRepository().removeObservers(lifecycleOwner);
        }
        if (checkForObserver(getPayParkingRepository())) {
            getPayParkingRepository().removeObservers(lifecycleOwner);
        }
        // Disposes the database read started by getParkingInfo. If it is cancelled before
        // emitting, sendLoadParkingLotsRepo is never reached.
        if (checkForDisposables(getSubscriberParking())) {
            getSubscriberParking().dispose();
        }
        if (checkForObserver(getActiveParkingRepository())) {
            getActiveParkingRepository().removeObservers(lifecycleOwner);
        }
        if (checkForDisposables(getActiveDisposable())) {
            getActiveDisposable().dispose();
        }
        if (checkForObserver(getParkingTicketRepository())) {
            getParkingTicketRepository().removeObservers(lifecycleOwner);
        }
        if (checkForDisposables(getOptionsDisposable())) {
            getOptionsDisposable().dispose();
        }
        if (checkForObserver(getPayCardRepository())) {
            getPayCardRepository().removeObservers(lifecycleOwner);
        }
        if (checkForDisposables(getPayCardDisposable())) {
            getPayCardDisposable().dispose();
        }
        if (checkForObserver(getUserDataRepository())) {
            getUserDataRepository().removeObservers(lifecycleOwner);
        }
        // Read directly because this field has no getter.
        if (checkForDisposables(userDataDisposable)) {
            userDataDisposable.dispose();
        }
    }

    /**
     * For check if disposables is disposed and not null
     *
     * @param disposable: disposable
     * @return: true if disposable is not null and not yet disposed
     */
    private boolean checkForDisposables(Disposable disposable) {
        // Checking isDisposed as well as null means each disposable is disposed at most once by
        // this method.
        return disposable != null && !disposable.isDisposed();
    }

    /**
     * For check if liveData has any observers
     *
     * @param mutableLiveData:  liveData
     * @return: true if liveData has observers
     */
    private boolean checkForObserver(MutableLiveData<?> mutableLiveData) {
        // The null check keeps the same guard shape as checkForDisposables; hasObservers counts
        // observers from any owner, not only the one passed to releaseSubscriptions.
        return mutableLiveData != null && mutableLiveData.hasObservers();
    }

}
