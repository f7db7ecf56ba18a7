/*
 * Fetches the product dataset, the price list and two payment calls from QRShopApiService, and
 * publishes each outcome as ResourceUtil states on a MutableLiveData that callers observe. The
 * dataset chain starts in getProductsInfo: it reads the stored products row, seeds GlobalData and
 * the request version, and then calls checkForUpdates, which either starts sendLoadDataset or
 * republishes the cached dataset. sendLoadDataset caches a fresh download in GlobalData and writes
 * it back to the database. Failures in that chain fall back to the dataset already held in
 * GlobalData when there is one. Every network call subscribes on the io scheduler and delivers on
 * the Android main thread, which is what lets the callbacks use setValue. Each request keeps its
 * Disposable in a field so that releaseSubscriptions can dispose it and detach a lifecycle owner's
 * observers.
 */
package com.fenritec.repository;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.request.CheckForUpdatesRequest;
import com.fenritec.api.request.CreateTransactionRequest;
import com.fenritec.api.request.ProcessProductRequest;
import com.fenritec.api.response.CheckForUpdatesResponse;
import com.fenritec.api.response.CreateTransactionResponse;
import com.fenritec.api.response.LoadDatasetResponse;
import com.fenritec.api.response.LoadPriceListResponse;
import com.fenritec.api.response.ProcessProductResponse;
import com.fenritec.database.appCache.AppData;
import com.fenritec.database.appCache.DatabaseTransactions;
import com.fenritec.database.entitymodel.ProductsEntity;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class EmoneyRepository {
    private static final String TAG = "EmoneyRepository";
    @Inject
    QRShopApiService qrShopApiService;
    @Inject
    AppData appDataDao;
    @Inject
    DatabaseTransactions databaseTransactionsRepository;
    /**
     * There is one LiveData per request kind. Each is created once and never replaced, so an
     * observer attached once keeps receiving the states of later calls of the same kind.
     */
    private final MutableLiveData<ResourceUtil<LoadDatasetResponse>> loadDatasetRepository = new MutableLiveData<>();
    private final MutableLiveData<ResourceUtil<ProcessProductResponse>> processProductLiveData = new MutableLiveData<>();
    private final MutableLiveData<ResourceUtil<LoadPriceListResponse>> loadPriceListRepository = new MutableLiveData<>();
    private final MutableLiveData<ResourceUtil<CheckForUpdatesResponse>> checkForUpdatesRepository = new MutableLiveData<>();
    private final MutableLiveData<ResourceUtil<CreateTransactionResponse>> createTransactionRepository = new MutableLiveData<>();
    /**
     * Each field holds the Disposable of the latest subscription of its kind, set from
     * onSubscribe. The next call of the same kind replaces it, so releaseSubscriptions only
     * reaches the most recent subscription.
     */
    private Disposable disposableLoadData, disposableCreateTrx,
            disposablePriceList, disposableCheckUpdates, disposableProcessProductForEmoney,
            insertProductsDisposable, subscriberProducts;

    /**
     * Dependencies arrive by field injection after construction, so the three injected fields are
     * null until the members injector has run. Calling a request method before then throws a
     * NullPointerException on them.
     */
    @Inject
    public EmoneyRepository() {
    }


    /**
     * When a disposable is created after a request to an API it is better to release it
     *
     * @param disposable any disposable
     * @return true if the disposable is created and not disposed
     */
    private boolean checkForDisposables(final Disposable disposable) {
        // Returns false for a null field (no request of that kind has subscribed yet) or for one
        // already disposed, so releaseSubscriptions never calls dispose on null.
        return (disposable != null) && !disposable.isDisposed();
    }

    /**
     * When a {@link androidx.lifecycle.MutableLiveData} is created it should release accordingly
     *
     * @param mutableObservable any LiveData class created
     * @return true if an observer is set
     */
    private boolean checkForObserver(final MutableLiveData<?> mutableObservable) {
        // Treats null as having no observers. hasObservers counts observers of any owner, not only
        // the owner later passed to removeObservers.
        return (mutableObservable != null) && mutableObservable.hasObservers();
    }


    /**
     * Serializes LoadDatasetResponse object to json string
     *
     * @param loadDatasetResponse response of loadDataset api call
     * @return json string
     */
    private String getStringFromJson(LoadDatasetResponse loadDatasetResponse) {
        Gson gson = new Gson();
        return gson.toJson(loadDatasetResponse);
    }

    /**
     * Inserts a row of data in room database
     *
     * @param productsEntity entity to be inserted in room
     */
    private void insertProductsRepo(ProductsEntity productsEntity) {
        // Runs the insert on the io scheduler with no observeOn, so the callbacks below run off
        // the main thread. They only log, so a failed insert reaches neither GlobalData nor any
        // observer.
        Completable.fromAction(() ->
                databaseTransactionsRepository.insertProductsTransaction(productsEntity)
        )
                .subscribeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {

                    public void onSubscribe(Disposable insertObservable) {
                        // Stored so that releaseSubscriptions can dispose an insert that is still
                        // in flight.
                        setInsertProductsDisposable(insertObservable);
                    }

                    public void onComplete() {
                        Log.d(TAG, "Insert db onComplete: ");
                    }

                    public void onError(Throwable throwable) {
                        Log.d(TAG, "Insert db onError: ");
                    }
                });

    }

    /**
     * The stored products data is a json String, so it is deserialized here
     *
     * @param jsonString json of the stored products data
     * @return an object equivalent of the json String
     */
    private LoadDatasetResponse parseJsonString(String jsonString) {
        Gson gson = new Gson();
        return gson.fromJson(jsonString, LoadDatasetResponse.class);
    }

    /**
     * Asks the api whether the products data must be updated
     *
     * @param checkForUpdatesRequest contains the product and price list versions
     * @param context                resources
     */
    public void checkForUpdates(CheckForUpdatesRequest checkForUpdatesRequest, Context context) {
        // The outcome lands on loadDatasetRepository, not on checkForUpdatesRepository: it is
        // either a download through sendLoadDataset or the dataset already cached in GlobalData.
        qrShopApiService.sendCheckForUpdates("checkForUpdates", checkForUpdatesRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckForUpdatesResponse>() {

                    public void onSubscribe(Disposable checkForUpdateObservable) {
                        // The Disposable is stored before any response arrives, so a release
                        // during the request can cancel it.
                        setDisposableCheckUpdates(checkForUpdateObservable);

                    }

                    public void onNext(CheckForUpdatesResponse checkForUpdatesResponse) {
                        // A successful reply that sets must_update_products triggers a download,
                        // and a successful reply without it republishes the cache. An unsuccessful
                        // reply still republishes the cache if one exists. Only with no cache is
                        // an error sent, using the server message when it is non-empty and a
                        // generic string resource otherwise.
                        if (checkForUpdatesResponse.isSuccessful()) {
                            if (checkForUpdatesResponse.isMust_update_products()) {
                                sendLoadDataset(context);
                            } else {
                                // Success and completed are set back to back. An observer that is
                                // inactive at that moment receives only the latest value,
                                // completed.
                                loadDatasetRepository.setValue(ResourceUtil.success(GlobalData.getDataSetBill()));
                                loadDatasetRepository.setValue(ResourceUtil.completed());
                            }
                        } else if (GlobalData.getDataSetBill() != null) {
                            loadDatasetRepository.setValue(ResourceUtil.success(GlobalData.getDataSetBill()));
                            loadDatasetRepository.setValue(ResourceUtil.completed());
                        } else if ((checkForUpdatesResponse.getErrorMessage() != null) && !checkForUpdatesResponse.getErrorMessage().isEmpty()) {
                            loadDatasetRepository.setValue(ResourceUtil.error(checkForUpdatesResponse.getErrorMessage()));
                        } else {
                            loadDatasetRepository.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_bill_check_updates)));
                        }
                    }

                    public void onError(Throwable throwable) {
                        // A transport or parsing failure falls back to the cached dataset in the
                        // same way. Otherwise ExceptionServerHandler.handleError turns the
                        // throwable into the error message.
                        if (GlobalData.getDataSetBill() != null) {
                            loadDatasetRepository.setValue(ResourceUtil.success(GlobalData.getDataSetBill()));
                            loadDatasetRepository.setValue(ResourceUtil.completed());
                        } else {
                            loadDatasetRepository.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(throwable, context)));
                        }
                    }

                    // Nothing is published here. Each onNext branch either sets its final states
                    // itself or hands off to sendLoadDataset, which publishes its own.
                    public void onComplete() {

                    }
                });


    }

    /**
     * live data response to checkForUpdates api call
     */
    public MutableLiveData<ResourceUtil<CheckForUpdatesResponse>> getCheckForUpdatesRepository() {
        return this.checkForUpdatesRepository;
    }

    /**
     * live data response to createTransaction api call
     */
    public MutableLiveData<ResourceUtil<CreateTransactionResponse>> getCreateTransactionRepository() {
        return this.createTransactionRepository;
    }

    /**
     * Each getter returns null until the matching request has subscribed at least once.
     */
    public Disposable getDisposableCheckUpdates() {
        return disposableCheckUpdates;
    }

    public Disposable getDisposableCreateTrx() {
        return disposableCreateTrx;
    }

    public Disposable getDisposableLoadData() {
        return disposableLoadData;
    }

    public Disposable getDisposablePriceList() {
        return disposablePriceList;
    }

    public Disposable getDisposableProcessProductForEmoney() {
        return disposableProcessProductForEmoney;
    }

    public Disposable getInsertProductsDisposable() {
        return insertProductsDisposable;
    }

    /**
     * live data response to loadDataset api call
     */
    public MutableLiveData<ResourceUtil<LoadDatasetResponse>> getLoadDatasetRepository() {
        return this.loadDatasetRepository;
    }

    /**
     * live data response to loadPriceList api call
     */
    public MutableLiveData<ResourceUtil<LoadPriceListResponse>> getLoadPriceListRepository() {
        return this.loadPriceListRepository;
    }

    /**
     * live data response to processProduct api call
     */
    public MutableLiveData<ResourceUtil<ProcessProductResponse>> getProcessProductForEmoneyRepository() {
        return this.processProductLiveData;
    }

    /**
     * Gets products data from room database to check for version.
     * <p>
     * Then calls the checkForUpdates api method with that version
     * to check if products need an update
     */
    public void getProductsInfo(Context context, CheckForUpdatesRequest production) {
        // Loading is published before the database read, so observers see progress from the first
        // step of the chain.
        loadDatasetRepository.setValue(ResourceUtil.loading());
        // Both versions start at "0", so with no stored row or a failed read the update check goes
        // out with version "0". Only the product version is replaced below; the price list version
        // stays "0".
        production.setProduct_list_version("0");
        production.setPrice_list_version("0");
        // The subscription is kept in subscriberProducts so that releaseSubscriptions can dispose
        // it. Every row the source emits runs the lambda again and starts another checkForUpdates.
        subscriberProducts = appDataDao.getProducts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                            // A stored row seeds GlobalData with its parsed JSON and the request
                            // with its version. For example, a row with version_db "12" sends
                            // product_list_version "12" and price_list_version "0".
                            if (data != null) {
                                GlobalData.setDataSetBill(parseJsonString(data.getJson()));
                                production.setProduct_list_version(data.getVersion_db());
                            }
                            // Called whether or not a row was found. A failed read also falls
                            // through to the check with the "0" versions, so the server reply
                            // decides what happens next.
                            checkForUpdates(production, context);
                        }, throwable -> checkForUpdates(production, context)
                );
    }


    /**
     * Returns disposable after getProducts subscriber is set
     */
    public Disposable getSubscriberProducts() {
        return subscriberProducts;
    }

    /**
     * Release entire subscription to Disposables and MutableLiveData
     *
     * @param owner of the lifecycle
     */
    public void releaseSubscriptions(LifecycleOwner owner) {
        // Observers are removed only for the given owner, so observers registered by other owners
        // stay attached. The LiveData fields are final and survive the release.
        if (checkForObserver(getProcessProductForEmoneyRepository())) {
            getProcessProductForEmoneyRepository()
                    .removeObservers(owner);
        }
        if (checkForObserver(getCreateTransactionRepository())) {
            getCreateTransactionRepository()
                    .removeObservers(owner);
        }
        if (checkForObserver(getLoadDatasetRepository())) {
            getLoadDatasetRepository()
                    .removeObservers(owner);
        }
        if (checkForObserver(getLoadPriceListRepository())) {
            getLoadPriceListRepository()
                    .removeObservers(owner);
        }
        if (checkForObserver(getCheckForUpdatesRepository())) {
            getCheckForUpdatesRepository()
                    .removeObservers(owner);
        }
        // Disposing stops delivery of any pending result, so no further setValue follows for that
        // request. The fields are not cleared; a later release skips them because they report
        // disposed.
        if (checkForDisposables(getSubscriberProducts())) {
            getSubscriberProducts()
                    .dispose();
        }
        if (checkForDisposables(getDisposableLoadData())) {
            getDisposableLoadData()
                    .dispose();
        }
        if (checkForDisposables(getDisposableCreateTrx())) {
            getDisposableCreateTrx()
                    .dispose();
        }
        if (checkForDisposables(getDisposableProcessProductForEmoney())) {
            getDisposableProcessProductForEmoney()
                    .dispose();
        }
        if (checkForDisposables(getDisposablePriceList())) {
            getDisposablePriceList()
                    .dispose();
        }
        if (checkForDisposables(getDisposableCheckUpdates())) {
            getDisposableCheckUpdates()
                    .dispose();
        }
        if (checkForDisposables(getInsertProductsDisposable())) {
            getInsertProductsDisposable()
                    .dispose();
        }
    }

    /**
     * @param createTransactionRequest contains params for createTransaction API call
     * @param context                  resources
     */
    public void sendCreateTransaction(CreateTransactionRequest createTransactionRequest, Context context) {
        // Loading is set before subscribing. Each response then moves the LiveData to success or
        // error and, on normal termination, to completed.
        createTransactionRepository.setValue(ResourceUtil.loading());
        qrShopApiService.sendCreateTransaction("payTxnProduct", createTransactionRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreateTransactionResponse>() {

                    public void onSubscribe(Disposable createTrxObservable) {
                        setDisposableCreateTrx(createTrxObservable);
                    }

                    public void onNext(CreateTransactionResponse createTransactionResponse) {
                        // Only a successful response is published as an object, with the request's
                        // amount written into it. Both error branches publish a message string.
                        if (createTransactionResponse.isSuccessful()) {
                            // copy the requested amount into the response
                            createTransactionResponse.setAmount(createTransactionRequest.amount);
                            createTransactionRepository.setValue(ResourceUtil.success(createTransactionResponse));
                        } else if ((createTransactionResponse.getErrorMessage() != null) && !createTransactionResponse.getErrorMessage().isEmpty()) {
                            createTransactionRepository.setValue(ResourceUtil.error(createTransactionResponse.getErrorMessage()));
                        } else {
                            createTransactionRepository.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_bill_create_transaction)));
                        }
                    }

                    public void onError(Throwable throwable) {
                        createTransactionRepository.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(throwable, context)));
                    }

                    // Completed follows whatever onNext published. After onError it is not sent,
                    // so error is the last state on that path.
                    public void onComplete() {
                        createTransactionRepository.setValue(ResourceUtil.completed());
                    }
                });
    }

    /**
     * Call LoadDataset api method
     * if success, data is inserted in room database
     *
     * @param context resources
     */
    public void sendLoadDataset(Context context) {
        // Sets no loading state of its own. When reached through checkForUpdates, getProductsInfo
        // has already published loading.
        qrShopApiService.sendLoadDataset("loadDataset")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoadDatasetResponse>() {

                    public void onSubscribe(Disposable loadDataObservable) {
                        setDisposableLoadData(loadDataObservable);
                    }

                    public void onNext(LoadDatasetResponse response) {
                        // A successful download replaces the cached dataset in GlobalData before
                        // it is published, so later fallbacks serve this copy.
                        if (response.isSuccessful()) {
                            GlobalData.setDataSetBill(response);
                            loadDatasetRepository.setValue(ResourceUtil.success(GlobalData.getDataSetBill()));
                            // Persists the download with the fixed first argument 1, the product
                            // version as text and the whole response serialized back to JSON. For
                            // example, product version 7 is stored as "7", and getProductsInfo
                            // later reads it back as the request version.
                            insertProductsRepo(new ProductsEntity(1, String
                                    .valueOf(response
                                            .getProduct_version()), getStringFromJson(response))
                            );
                        } else if (GlobalData.getDataSetBill() != null) {
                            // An unsuccessful reply keeps serving the previously cached dataset if
                            // there is one, before any error message is considered.
                            loadDatasetRepository.setValue(ResourceUtil.success(GlobalData.getDataSetBill()));
                        } else if ((response.getErrorMessage() != null) && !response.getErrorMessage()
                                .isEmpty()) {
                            loadDatasetRepository.setValue(ResourceUtil.error(response.getErrorMessage()));
                        } else {
                            loadDatasetRepository.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_load_dataset)));
                        }
                    }

                    public void onError(Throwable throwable) {
                        // With a cache, success and completed are set here directly, because
                        // onComplete does not run after onError.
                        if (GlobalData.getDataSetBill() != null) {
                            loadDatasetRepository.setValue(ResourceUtil.success(GlobalData.getDataSetBill()));
                            loadDatasetRepository.setValue(ResourceUtil.completed());
                        } else {
                            loadDatasetRepository.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(throwable, context)));
                        }
                    }

                    public void onComplete() {
                        loadDatasetRepository.setValue(ResourceUtil.completed());
                    }
                });
    }

    /**
     * call to get the price of every item
     *
     * @param context resources and app info
     */
    public void sendLoadPriceList(Context context) {
        // The price list is fetched from the network only while GlobalData holds none. Otherwise
        // the cached copy is republished at once, with no loading or completed state.
        if (GlobalData.getDataPriceList() == null) {
            loadPriceListRepository.setValue(ResourceUtil.loading());
            qrShopApiService.sendLoadPriceList("loadPriceList")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<LoadPriceListResponse>() {

                        public void onSubscribe(Disposable loadPriceListObservable) {
                            setDisposablePriceList(loadPriceListObservable);
                        }

                        public void onNext(LoadPriceListResponse response) {
                            if (response.isSuccessful()) {
                                GlobalData.setDataPriceList(response);
                                loadPriceListRepository.setValue(ResourceUtil.success(GlobalData.getDataPriceList()));
                            } else {
                                // Clearing the cache on an unsuccessful reply makes the next call
                                // go back to the network instead of taking the branch that
                                // republishes.
                                GlobalData.setDataPriceList(null);
                                if ((response.getErrorMessage() != null) && !response.getErrorMessage().isEmpty()) {
                                    loadPriceListRepository.setValue(ResourceUtil.error(response.getErrorMessage()));
                                } else {
                                    loadPriceListRepository.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_bill_load_price)));
                                }
                            }
                        }

                        public void onError(Throwable throwable) {
                            // A transport failure resets the cache the same way before its error
                            // is published.
                            GlobalData.setDataPriceList(null);
                            loadPriceListRepository.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(throwable, context)));
                        }

                        public void onComplete() {
                            loadPriceListRepository.setValue(ResourceUtil.completed());
                        }
                    });
        } else {
            // Only success is published on this path, so an observer waiting for completed gets
            // none here.
            loadPriceListRepository.setValue(ResourceUtil.success(GlobalData.getDataPriceList()));
        }
    }

    /**
     * @param processProductRequest contains params to payBill
     * @param context               resources
     */
    public void sendProcessProduct(ProcessProductRequest processProductRequest, Context context) {
        // Follows the same state sequence as sendCreateTransaction: loading, then success or
        // error, then completed on normal termination. The success value is the response as
        // received.
        processProductLiveData.setValue(ResourceUtil.loading());
        qrShopApiService.sendProcessProductForEMoney("processProduct", processProductRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProcessProductResponse>() {

                    public void onSubscribe(Disposable processProductObservable) {
                        setDisposableProcessProductForEmoney(processProductObservable);
                    }

                    public void onNext(ProcessProductResponse processProductResponse) {
                        if (processProductResponse.isSuccessful()) {
                            processProductLiveData.setValue(ResourceUtil.success(processProductResponse));
                        } else if ((processProductResponse.getErrorMessage() != null) && !processProductResponse.getErrorMessage().isEmpty()) {
                            processProductLiveData.setValue(ResourceUtil.error(processProductResponse.getErrorMessage()));
                        } else {
                            // The fallback message reuses the string resource that
                            // sendCreateTransaction uses for the same case.
                            processProductLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_bill_create_transaction)));
                        }
                    }

                    public void onError(Throwable throwable) {
                        processProductLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(throwable, context)));
                    }

                    public void onComplete() {
                        processProductLiveData.setValue(ResourceUtil.completed());
                    }
                });
    }

    /**
     * Each setter only stores the reference and does not dispose the Disposable it replaces.
     */
    public void setDisposableCheckUpdates(Disposable disposableCheckUpdates) {
        this.disposableCheckUpdates = disposableCheckUpdates;
    }

    public void setDisposableCreateTrx(Disposable disposableCreateTrx) {
        this.disposableCreateTrx = disposableCreateTrx;
    }

    public void setDisposableLoadData(Disposable disposableLoadData) {
        this.disposableLoadData = disposableLoadData;
    }

    public void setDisposablePriceList(Disposable disposablePriceList) {
        this.disposablePriceList = disposablePriceList;
    }

    public void setDisposableProcessProductForEmoney(Disposable disposableProcessProductForEmoney) {
        this.disposableProcessProductForEmoney = disposableProcessProductForEmoney;
    }

    public void setInsertProductsDisposable(Disposable insertProductsDisposable) {
        this.insertProductsDisposable = insertProductsDisposable;
    }
}
