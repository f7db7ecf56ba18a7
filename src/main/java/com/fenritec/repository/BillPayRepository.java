/*
 * Wraps the remote bill-pay calls and the local product cache behind LiveData streams that screens
 * observe. Most request methods post a loading state on the caller's thread, run one API call on
 * the io scheduler, and deliver the result on the main thread. That result is success or error,
 * then completed when the stream ends normally, and each call kind writes to its own LiveData. The
 * product dataset takes a longer path. getProductsInfo reads the cached row, checkForUpdates asks
 * the server whether it is stale, and sendLoadDataset downloads a new one, publishes it through
 * GlobalData and writes it back to the database. Each subscription's Disposable is kept in a
 * field, or in a composite for identify requests, so releaseSubscriptions can cancel in-flight
 * work and detach a lifecycle owner's observers in one call.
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
import com.fenritec.api.model.Session;
import com.fenritec.api.request.CheckForUpdatesRequest;
import com.fenritec.api.request.CreateTransactionRequest;
import com.fenritec.api.request.IdentifyProductRequest;
import com.fenritec.api.request.ProcessProductRequest;
import com.fenritec.api.request.dashboard.CreateMultipleTransactionsRequest;
import com.fenritec.api.request.dashboard.DeleteDashBoardRequest;
import com.fenritec.api.request.dashboard.RefreshDashBoardRequest;
import com.fenritec.api.request.dashboard.SaveDashBoardRequest;
import com.fenritec.api.request.dashboard.UpdateDashBoardRequest;
import com.fenritec.api.response.CheckForUpdatesResponse;
import com.fenritec.api.response.CreateTransactionResponse;
import com.fenritec.api.response.IdentifyProductResponse;
import com.fenritec.api.response.LoadDatasetResponse;
import com.fenritec.api.response.ProcessProductResponse;
import com.fenritec.api.response.dashboard.DashBoardResponse;
import com.fenritec.api.response.dashboard.DeleteDashBoardResponse;
import com.fenritec.api.response.dashboard.RefreshDashBoardResponse;
import com.fenritec.api.response.dashboard.UpdateSaveDashBoardResponse;
import com.fenritec.database.appCache.AppData;
import com.fenritec.database.appCache.DatabaseTransactions;
import com.fenritec.database.entitymodel.ProductsEntity;
import com.fenritec.utils.ResourceUtil;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Every LiveData write uses setValue, which must run on the main thread. The request methods
 * therefore have to be called from the main thread, and their callbacks are moved there by
 * observeOn.
 */
public class BillPayRepository {

    /**
     * Log tag, used only by the two callbacks of the database insert.
     */
    private static final String TAG = "BillPayRepository";
    /**
     * Each field holds the Disposable of the latest subscription of one request kind, set in that
     * request's onSubscribe. A new call of the same kind overwrites it without disposing the old
     * one, so only the newest can be cancelled through the field. All start null, which
     * checkForDisposables treats as nothing to cancel.
     */
    private Disposable disposableCheckUpdates, disposableLoadData, disposableIdentify, disposableCreateTrx,
            disposableProcessProd, insertProductsDisposable, subscriberProducts, disposableDeleteDashBoard,
            disposableUpdateDashBoard, disposableSaveDashBoard, disposableGetDashBoard,
            disposableRefreshDashboard, disposableMultipleTrxDashboard;
    // Every identify request; BillPayActivity sends one per distinct barcode of an import.
    private final CompositeDisposable identifyDisposables = new CompositeDisposable();


    /**
     * Field injection runs after this constructor returns, so the three injected members below are
     * still null inside it and must not be used here.
     */
    @Inject
    public BillPayRepository() {

    }

    /**
     * Used only by insertProductsRepo. Like the other injected fields it is not private, because
     * injected fields cannot be private.
     */
    @Inject
    DatabaseTransactions databaseTransactionsRepository;

    /**
     * Source of every network call in this class. Each method passes an operation name string and
     * usually a request body, then subscribes to the stream the service returns.
     */
    @Inject
    QRShopApiService qrShopApiService;

    /**
     * Read only by getProductsInfo, whose getProducts stream supplies the cached products row.
     */
    @Inject
    AppData appDataDao;

    /**
     * One LiveData per request kind, each carrying a ResourceUtil state sequence of loading, then
     * success or error, then completed. LiveData keeps its last value, so an observer attached
     * later immediately gets the most recent state.
     */
    private final MutableLiveData<ResourceUtil<LoadDatasetResponse>> loadDatasetRepository = new MutableLiveData<>();

    private final MutableLiveData<ResourceUtil<CreateTransactionResponse>> createTransactionRepository = new MutableLiveData<>();

    private final MutableLiveData<ResourceUtil<ProcessProductResponse>> processProductRepository = new MutableLiveData<>();

    /**
     * Shared by every identify request, including ones running at the same time, so states for
     * different barcodes arrive interleaved on this one stream.
     */
    private final MutableLiveData<ResourceUtil<IdentifyProductResponse>> identifyProductRepository = new MutableLiveData<>();

    // Dashboard flow
    private final MutableLiveData<ResourceUtil<DeleteDashBoardResponse>> deleteDashBoardLiveData = new MutableLiveData<>();

    /**
     * Update and save share a response type but have separate streams, so an observer of one never
     * sees the other's results.
     */
    private final MutableLiveData<ResourceUtil<UpdateSaveDashBoardResponse>> updateDashBoardLiveData = new MutableLiveData<>();

    private final MutableLiveData<ResourceUtil<UpdateSaveDashBoardResponse>> saveDashBoardLiveData = new MutableLiveData<>();

    private final MutableLiveData<ResourceUtil<DashBoardResponse>> getDashBoardLiveData = new MutableLiveData<>();

    private final MutableLiveData<ResourceUtil<RefreshDashBoardResponse>> refreshDashBoardLiveData = new MutableLiveData<>();

    /**
     * Receives the outcome of createMultipleTransactions, reusing the single-transaction response
     * type.
     */
    private final MutableLiveData<ResourceUtil<CreateTransactionResponse>> payMultipleLiveData = new MutableLiveData<>();

    /**
     * Returns the stream itself rather than a read-only view, so callers can observe it and can
     * also set values on it.
     */
    public MutableLiveData<ResourceUtil<LoadDatasetResponse>> getLoadDatasetRepository() {
        return loadDatasetRepository;
    }

    public MutableLiveData<ResourceUtil<CreateTransactionResponse>> getCreateTransactionRepository() {
        return createTransactionRepository;
    }

    public MutableLiveData<ResourceUtil<ProcessProductResponse>> getProcessProductRepository() {
        return processProductRepository;
    }

    public MutableLiveData<ResourceUtil<IdentifyProductResponse>> getIdentifyProductRepository() {
        return identifyProductRepository;
    }

    //db
    public Disposable getInsertProductsDisposable() {
        // Stays null until a dataset download succeeds, because only insertProductsRepo sets it
        // and only sendLoadDataset's success branch calls that.
        return insertProductsDisposable;
    }

    // Dashboard
    public MutableLiveData<ResourceUtil<DeleteDashBoardResponse>> getDeleteDashBoardLiveData() {
        return deleteDashBoardLiveData;
    }

    public MutableLiveData<ResourceUtil<UpdateSaveDashBoardResponse>> getUpdateDashBoardLiveData() {
        return updateDashBoardLiveData;
    }

    public MutableLiveData<ResourceUtil<UpdateSaveDashBoardResponse>> getSaveDashBoardLiveData() {
        return saveDashBoardLiveData;
    }

    public MutableLiveData<ResourceUtil<DashBoardResponse>> getGetDashBoardLiveData() {
        return getDashBoardLiveData;
    }

    public MutableLiveData<ResourceUtil<RefreshDashBoardResponse>> getRefreshDashBoardLiveData() {
        return refreshDashBoardLiveData;
    }

    public MutableLiveData<ResourceUtil<CreateTransactionResponse>> getPayMultipleLiveData() {
        return payMultipleLiveData;
    }

    /**
     * True only for a Disposable that exists and is not yet disposed. Requests never started,
     * whose field is still null, and ones already cancelled are skipped.
     */
    private boolean checkForDisposables(Disposable disposable) {
        return (disposable != null && !disposable.isDisposed());
    }

    /**
     * hasObservers counts observers of any owner, including ones added with observeForever. It
     * only tells whether removeObservers might have work, not whether lifecycleOwner is among
     * them.
     */
    private boolean checkForObserver(MutableLiveData<?> observable) {
        return (observable != null && observable.hasObservers());
    }

    /**
     * Detaches only the observers registered with lifecycleOwner and disposes every tracked
     * subscription, so cancelled requests post no further states. The LiveData values stay in
     * place, so a screen that observes again receives the last state posted before the release.
     */
    public void releaseSubscriptions(LifecycleOwner lifecycleOwner) {
        if (checkForObserver(getIdentifyProductRepository())) {
            getIdentifyProductRepository().removeObservers(lifecycleOwner);
        }
        if (checkForObserver(getLoadDatasetRepository())) {
            getLoadDatasetRepository().removeObservers(lifecycleOwner);
        }
        if (checkForObserver(getCreateTransactionRepository())) {
            getCreateTransactionRepository().removeObservers(lifecycleOwner);
        }
        if (checkForObserver(getProcessProductRepository())) {
            getProcessProductRepository().removeObservers(lifecycleOwner);
        }
        if (checkForObserver(getUpdateDashBoardLiveData())) {
            getUpdateDashBoardLiveData().removeObservers(lifecycleOwner);
        }
        if (checkForObserver(getDeleteDashBoardLiveData())) {
            getDeleteDashBoardLiveData().removeObservers(lifecycleOwner);
        }
        if (checkForObserver(getGetDashBoardLiveData())) {
            getGetDashBoardLiveData().removeObservers(lifecycleOwner);
        }
        if (checkForObserver(getSaveDashBoardLiveData())) {
            getSaveDashBoardLiveData().removeObservers(lifecycleOwner);
        }
        if (checkForDisposables(getDisposableCreateTrx())) {
            getDisposableCreateTrx().dispose();
        }
        // disposableIdentify points at the newest identify request only; older ones still running
        // are reached through identifyDisposables just below.
        if (checkForDisposables(getDisposableIdentify())) {
            getDisposableIdentify().dispose();
        }
        // clear disposes every identify request but leaves the composite usable, so later
        // sendIdentifyProduct calls are still tracked. dispose would instead make the composite
        // dispose each later addition immediately.
        identifyDisposables.clear();
        if (checkForDisposables(getInsertProductsDisposable())) {
            getInsertProductsDisposable().dispose();
        }
        if (checkForDisposables(getDisposableLoadData())) {
            getDisposableLoadData().dispose();
        }
        if (checkForDisposables(getDisposableProcessProd())) {
            getDisposableProcessProd().dispose();
        }
        if (checkForDisposables(getDisposableDeleteDashBoard())) {
            getDisposableDeleteDashBoard().dispose();
        }
        if (checkForDisposables(getDisposableUpdateDashBoard())) {
            getDisposableUpdateDashBoard().dispose();
        }
        if (checkForDisposables(getDisposableSaveDashBoard())) {
            getDisposableSaveDashBoard().dispose();
        }
        if (checkForDisposables(getDisposableGetDashBoard())) {
            getDisposableGetDashBoard().dispose();
        }
        // The cached-products read started by getProductsInfo. Disposing it stops a source that
        // emits again from starting further checkForUpdates calls.
        if (checkForDisposables(getSubscriberProducts())) {
            getSubscriberProducts().dispose();
        }
        if (checkForDisposables(getDisposableCheckUpdates())) {
            getDisposableCheckUpdates().dispose();
        }
        if (checkForDisposables(getDisposableRefreshDashboard())) {
            getDisposableRefreshDashboard().dispose();
        }
        if (checkForObserver(getRefreshDashBoardLiveData())) {
            getRefreshDashBoardLiveData().removeObservers(lifecycleOwner);
        }
        // Multiple-payment and refresh subscriptions are released here too, along with the
        // observers of both their streams.
        if (checkForDisposables(getDisposableMultipleTrxDashboard())) {
            getDisposableMultipleTrxDashboard().dispose();
        }
        if (checkForObserver(getPayMultipleLiveData())) {
            getPayMultipleLiveData().removeObservers(lifecycleOwner);
        }
    }

    /**
     * Starts the dataset flow by posting loading, then reading the cached row off the main thread.
     * When the read yields a value and when it fails, control moves on to checkForUpdates, which
     * posts the next state.
     */
    public void getProductsInfo(final Context context, final CheckForUpdatesRequest checkForUpdatesRequest) {
        getLoadDatasetRepository().setValue(ResourceUtil.loading());
        // Both versions are reset first, so a missing row makes the server see nothing cached. For
        // example, a reused request that last carried version "12" goes out with "0" unless the
        // cached row sets it again; price_list_version always stays "0".
        checkForUpdatesRequest.setProduct_list_version("0");
        checkForUpdatesRequest.setPrice_list_version("0");
        subscriberProducts = appDataDao.getProducts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(productsEntity -> {
                    // A null row leaves GlobalData untouched and the version at "0". With a row
                    // whose version_db is "7", the dataset parsed from its JSON becomes the shared
                    // dataset and the server is asked about version "7".
                    if (productsEntity != null) {
                        // The JSON is parsed and published before the version is copied, so the
                        // version is only raised once a parsed dataset has been handed to
                        // GlobalData.
                        GlobalData.setDataSetBill(parseJsonString(productsEntity.getJson()));
                        checkForUpdatesRequest.setProduct_list_version(productsEntity.getVersion_db());
                    }
                    // Runs for each value the read emits, so a source that emits again starts
                    // another check.
                    checkForUpdates(checkForUpdatesRequest, context);
                }, throwable -> {
                    // A failed read is handled like an empty cache: versions stay "0" and any
                    // dataset already in GlobalData is kept.
                    checkForUpdates(checkForUpdatesRequest, context);
                });
    }

    /**
     * Asks the server whether the product dataset must be reloaded, and finishes the loading state
     * begun in getProductsInfo. It posts no loading of its own. Its onComplete is empty because
     * each branch that ends the flow posts completed itself, while the reload branch leaves that
     * to sendLoadDataset. The error branches post only error, never completed.
     */
    public void checkForUpdates(final CheckForUpdatesRequest checkForUpdatesRequest, final Context context) {
        qrShopApiService.sendCheckForUpdates("checkForUpdates", checkForUpdatesRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckForUpdatesResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        setDisposableCheckUpdates(disposable);
                    }

                    @Override
                    public void onNext(CheckForUpdatesResponse checkForUpdatesResponse) {
                        if (checkForUpdatesResponse.isSuccessful()) {
                            // Only a successful reply can trigger a download. When
                            // must_update_products is false, the dataset already in GlobalData
                            // from the cache read is reported as current.
                            if (checkForUpdatesResponse.isMust_update_products()) {
                                sendLoadDataset(context);
                            } else {
                                // success and completed are posted back to back. setValue delivers
                                // each one synchronously to active observers, so both are seen
                                // instead of only the last.
                                getLoadDatasetRepository().setValue(ResourceUtil.success(GlobalData.getDataSetBill()));
                                getLoadDatasetRepository().setValue(ResourceUtil.completed());
                            }
                        } else if (GlobalData.getDataSetBill() != null) {
                            // An unsuccessful reply still counts as success when a dataset is
                            // already held, so a server-side failure does not block use of cached
                            // data. The server's message is shown only when there is nothing to
                            // fall back on.
                            getLoadDatasetRepository().setValue(ResourceUtil.success(GlobalData.getDataSetBill()));
                            getLoadDatasetRepository().setValue(ResourceUtil.completed());
                        } else if (checkForUpdatesResponse.getErrorMessage() != null && !checkForUpdatesResponse.getErrorMessage().isEmpty()) {
                            // Error text order, repeated by every request below: the server's
                            // errorMessage if it is non-null and non-empty, otherwise a local
                            // generic string.
                            getLoadDatasetRepository().setValue(ResourceUtil.error(checkForUpdatesResponse.getErrorMessage()));
                        } else {
                            getLoadDatasetRepository().setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_bill_check_updates)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures fall back the same way. With cached data the screen
                        // gets success and completed; without it, a message that
                        // ExceptionServerHandler builds from the exception.
                        if (GlobalData.getDataSetBill() != null) {
                            getLoadDatasetRepository().setValue(ResourceUtil.success(GlobalData.getDataSetBill()));
                            getLoadDatasetRepository().setValue(ResourceUtil.completed());
                        } else {
                            getLoadDatasetRepository().setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Pays one product transaction. Observers see loading, then success or error, then completed
     * if the stream ends normally; after onError no completed follows.
     */
    public void sendCreateTransaction(final CreateTransactionRequest createTransactionRequest, final Context context) {
        getCreateTransactionRepository().setValue(ResourceUtil.loading());
        qrShopApiService.sendCreateTransaction("payTxnProduct", createTransactionRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<CreateTransactionResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        setDisposableCreateTrx(disposable);
                    }

                    @Override
                    public void onNext(CreateTransactionResponse createTransactionResponse) {
                        if (createTransactionResponse.isSuccessful()) {
                            // The request's amount is copied onto the reply, so the success value
                            // alone carries what was paid.
                            createTransactionResponse.setAmount(createTransactionRequest.amount);
                            getCreateTransactionRepository().setValue(ResourceUtil.success(createTransactionResponse));
                        } else if (createTransactionResponse.getErrorMessage() != null && !createTransactionResponse.getErrorMessage().isEmpty()) {
                            getCreateTransactionRepository().setValue(ResourceUtil.error(createTransactionResponse.getErrorMessage()));
                        } else {
                            getCreateTransactionRepository().setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_bill_create_transaction)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // handleError turns the throwable into the message text; the context is
                        // passed along with it.
                        getCreateTransactionRepository().setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        getCreateTransactionRepository().setValue(ResourceUtil.completed());
                    }
                });
    }

    /**
     * Downloads the full dataset. It posts no loading of its own, so when reached from
     * checkForUpdates the loading posted by getProductsInfo is still the current state.
     */
    public void sendLoadDataset(final Context context) {
        qrShopApiService.sendLoadDataset("loadDataset")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<LoadDatasetResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        setDisposableLoadData(disposable);
                    }

                    @Override
                    public void onNext(LoadDatasetResponse loadDatasetResponse) {
                        if (loadDatasetResponse.isSuccessful()) {
                            // The new dataset goes to GlobalData before success is posted, so
                            // observers that read GlobalData inside their callback already see the
                            // new data.
                            GlobalData.setDataSetBill(loadDatasetResponse);
                            getLoadDatasetRepository().setValue(ResourceUtil.success(GlobalData.getDataSetBill()));
                            // The whole reply is serialized back to JSON and stored with id 1 and
                            // the reply's product version as a string, so version 8 becomes "8".
                            // getProductsInfo later sends that as product_list_version. The insert
                            // runs in the background, and its outcome is never posted to
                            // observers.
                            insertProductsRepo(new ProductsEntity(1, String.valueOf(loadDatasetResponse.getProduct_version()), getStringFromJson(loadDatasetResponse)));
                        } else if (GlobalData.getDataSetBill() != null) {
                            // Unlike in checkForUpdates, these branches post no completed
                            // themselves; onComplete below posts it once the stream ends normally.
                            getLoadDatasetRepository().setValue(ResourceUtil.success(GlobalData.getDataSetBill()));
                        } else if (loadDatasetResponse.getErrorMessage() != null && !loadDatasetResponse.getErrorMessage().isEmpty()) {
                            getLoadDatasetRepository().setValue(ResourceUtil.error(loadDatasetResponse.getErrorMessage()));
                        } else {
                            getLoadDatasetRepository().setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_load_dataset)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // completed is posted directly here because onComplete never runs after
                        // onError.
                        if (GlobalData.getDataSetBill() != null) {
                            getLoadDatasetRepository().setValue(ResourceUtil.success(GlobalData.getDataSetBill()));
                            getLoadDatasetRepository().setValue(ResourceUtil.completed());
                        } else {
                            getLoadDatasetRepository().setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                        }

                    }

                    @Override
                    public void onComplete() {
                        getLoadDatasetRepository().setValue(ResourceUtil.completed());
                    }
                });
    }

    /**
     * Produces the form that parseJsonString reads back, so the stored JSON and the parsed dataset
     * depend on LoadDatasetResponse keeping the same field layout.
     */
    private String getStringFromJson(LoadDatasetResponse loadDatasetResponse) {
        return new Gson().toJson(loadDatasetResponse);
    }

    /**
     * Gson returns null for a null json string, so in that case the shared dataset becomes null.
     * Malformed JSON throws JsonSyntaxException.
     */
    private LoadDatasetResponse parseJsonString(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, LoadDatasetResponse.class);
    }

    /**
     * Writes the dataset row on the io scheduler with no observeOn, so both callbacks run off the
     * main thread and only log. Nothing is posted to LiveData, and the caller is never told
     * whether the write worked.
     */
    private void insertProductsRepo(final ProductsEntity productsEntity) {
        // insert products to db
        Completable.fromAction(() -> databaseTransactionsRepository.insertProductsTransaction(productsEntity))
                .subscribeOn(Schedulers.io()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                // Only the latest insert is kept in the field; an earlier one still running can no
                // longer be reached from releaseSubscriptions.
                setInsertProductsDisposable(d);
            }

            @Override
            public void onComplete() {
                Log.d(TAG, "Insert db onComplete: ");

            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "Insert db onError: ");

            }
        });
    }

    /**
     * Looks up one barcode. Several calls may run at once, and each posts its own loading and
     * outcome to the shared identify stream. A completed from one request can therefore arrive
     * while another is still loading.
     */
    public void sendIdentifyProduct(String barCode, final Context context) {
        identifyProductRepository.setValue(ResourceUtil.loading());
        qrShopApiService.sendIdentifyProduct("identifyProduct", new IdentifyProductRequest(barCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<IdentifyProductResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Each request is added to the composite so releaseSubscriptions can
                        // cancel all of them, while the single field is overwritten and ends up
                        // pointing at the newest.
                        identifyDisposables.add(disposable);
                        setDisposableIdentify(disposable);
                    }

                    @Override
                    public void onNext(IdentifyProductResponse identifyProductResponse) {
                        if (identifyProductResponse.isSuccessful()) {
                            // The barcode is attached only on success, which lets an observer pair
                            // a result with its barcode. Error states carry only a message and
                            // cannot be matched to a barcode.
                            identifyProductResponse.setDataCodeBare(barCode);
                            getIdentifyProductRepository().setValue(ResourceUtil.success(identifyProductResponse));
                        } else if (identifyProductResponse.getErrorMessage() != null && !identifyProductResponse.getErrorMessage().isEmpty()) {
                            getIdentifyProductRepository().setValue(ResourceUtil.error(identifyProductResponse.getErrorMessage()));
                        } else {
                            getIdentifyProductRepository().setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_bill_identify)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getIdentifyProductRepository().setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        getIdentifyProductRepository().setValue(ResourceUtil.completed());
                    }
                });
    }

    /**
     * Sends a process request. It follows the same state sequence as sendCreateTransaction, but
     * passes the reply through unchanged.
     */
    public void sendProcessProduct(final ProcessProductRequest processProductRequest, final Context context) {
        processProductRepository.setValue(ResourceUtil.loading());
        qrShopApiService.sendProcessProduct("processProduct", processProductRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<ProcessProductResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        setDisposableProcessProd(disposable);
                    }

                    @Override
                    public void onNext(ProcessProductResponse processProductResponse) {
                        if (processProductResponse.isSuccessful()) {
                            getProcessProductRepository().setValue(ResourceUtil.success(processProductResponse));
                        } else if (processProductResponse.getErrorMessage() != null && !processProductResponse.getErrorMessage().isEmpty()) {
                            getProcessProductRepository().setValue(ResourceUtil.error(processProductResponse.getErrorMessage()));
                        } else {
                            getProcessProductRepository().setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_bill_process_product)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getProcessProductRepository().setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
                    }

                    @Override
                    public void onComplete() {
                        getProcessProductRepository().setValue(ResourceUtil.completed());
                    }
                });
    }

    public Disposable getSubscriberProducts() {
        // The cached-products read from getProductsInfo; null until that method first runs.
        return subscriberProducts;
    }

    /**
     * Here we do the dashboard operations
     */
    public void sendDeleteDashBoard(final DeleteDashBoardRequest sendDeleteDashBoardRequest, final int position, final Context context) {
        // Posts loading first, like the other dashboard calls, so the screen can show progress
        // before the request is sent.
        deleteDashBoardLiveData.setValue(ResourceUtil.loading());
        qrShopApiService.deleteBillDashBoard("deleteBillpayDashboard", sendDeleteDashBoardRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<DeleteDashBoardResponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                setDisposableDeleteDashBoard(disposable);
            }

            @Override
            public void onNext(DeleteDashBoardResponse deleteDashBoardResponse) {
                if (deleteDashBoardResponse.isSuccessful()) {
                    // position is not sent to the server; it is only written onto a successful
                    // reply, so the observer knows which entry the result refers to.
                    deleteDashBoardResponse.setPosition(position);
                    getDeleteDashBoardLiveData().setValue(ResourceUtil.success(deleteDashBoardResponse));
                } else if (deleteDashBoardResponse.getErrorMessage() != null && !deleteDashBoardResponse.getErrorMessage().isEmpty()) {
                    getDeleteDashBoardLiveData().setValue(ResourceUtil.error(deleteDashBoardResponse.getErrorMessage()));
                } else {
                    getDeleteDashBoardLiveData().setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_bill_process_product)));

                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures post only error; onComplete does not run after this, so no
                // completed state follows.
                getDeleteDashBoardLiveData().setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
            }

            @Override
            public void onComplete() {
                getDeleteDashBoardLiveData().setValue(ResourceUtil.completed());
            }
        });
    }

    /**
     * Posts only to the update stream; the save stream is never touched even though both streams
     * carry the same response type.
     */
    public void sendUpdateDashBoard(final UpdateDashBoardRequest updateDashBoardRequest, final Context context) {
        updateDashBoardLiveData.setValue(ResourceUtil.loading());
        qrShopApiService.updateBillDashBoard("updateBillpayDashboard", updateDashBoardRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<UpdateSaveDashBoardResponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                setDisposableUpdateDashBoard(disposable);
            }

            @Override
            public void onNext(UpdateSaveDashBoardResponse updateSaveDashBoardResponse) {
                if (updateSaveDashBoardResponse.isSuccessful()) {
                    getUpdateDashBoardLiveData().setValue(ResourceUtil.success(updateSaveDashBoardResponse));
                } else if (updateSaveDashBoardResponse.getErrorMessage() != null && !updateSaveDashBoardResponse.getErrorMessage().isEmpty()) {
                    getUpdateDashBoardLiveData().setValue(ResourceUtil.error(updateSaveDashBoardResponse.getErrorMessage()));
                } else {
                    getUpdateDashBoardLiveData().setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_bill_process_product)));
                }
            }

            @Override
            public void onError(Throwable e) {
                getUpdateDashBoardLiveData().setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
            }

            @Override
            public void onComplete() {
                getUpdateDashBoardLiveData().setValue(ResourceUtil.completed());
            }
        });
    }

    /**
     * Stores a new dashboard entry. Results go to the save stream in the usual loading, success or
     * error, completed order.
     */
    public void sendSaveDashBoard(final SaveDashBoardRequest saveDashBoardRequest, final Context context) {
        saveDashBoardLiveData.setValue(ResourceUtil.loading());
        qrShopApiService.saveBillDashBoard("saveBillpayDashboard", saveDashBoardRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<UpdateSaveDashBoardResponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                setDisposableSaveDashBoard(disposable);
            }

            @Override
            public void onNext(UpdateSaveDashBoardResponse updateSaveDashBoardResponse) {
                if (updateSaveDashBoardResponse.isSuccessful()) {
                    getSaveDashBoardLiveData().setValue(ResourceUtil.success(updateSaveDashBoardResponse));
                } else if (updateSaveDashBoardResponse.getErrorMessage() != null && !updateSaveDashBoardResponse.getErrorMessage().isEmpty()) {
                    getSaveDashBoardLiveData().setValue(ResourceUtil.error(updateSaveDashBoardResponse.getErrorMessage()));
                } else {
                    getSaveDashBoardLiveData().setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_bill_process_product)));
                }
            }

            @Override
            public void onError(Throwable e) {
                getSaveDashBoardLiveData().setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
            }

            @Override
            public void onComplete() {
                getSaveDashBoardLiveData().setValue(ResourceUtil.completed());
            }
        });
    }

    /**
     * Sends the Session itself as the body of getBillpayDashboard. Its fallback error text is the
     * dataset-loading string, not the process-product string the other dashboard calls use.
     */
    public void getDashBoard(final Session session, final Context context) {
        getDashBoardLiveData.setValue(ResourceUtil.loading());
        qrShopApiService.getBillDashBoard("getBillpayDashboard", session)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<DashBoardResponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                setDisposableGetDashBoard(disposable);
            }

            @Override
            public void onNext(DashBoardResponse dashBoardResponse) {
                if (dashBoardResponse.isSuccessful()) {
                    // Writes the field directly instead of through its getter; both reach the same
                    // LiveData.
                    getDashBoardLiveData.setValue(ResourceUtil.success(dashBoardResponse));
                } else if (dashBoardResponse.getErrorMessage() != null && !dashBoardResponse.getErrorMessage().isEmpty()) {
                    getDashBoardLiveData.setValue(ResourceUtil.error(dashBoardResponse.getErrorMessage()));
                } else {
                    getDashBoardLiveData.setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_load_dataset)));
                }
            }

            @Override
            public void onError(Throwable e) {
                getDashBoardLiveData.setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
            }

            @Override
            public void onComplete() {
                getDashBoardLiveData.setValue(ResourceUtil.completed());
            }
        });
    }

    /**
     * Refreshes dashboard balances. It posts the same loading, outcome and completed sequence, on
     * its own stream.
     */
    public void sendRefreshDashboard(final RefreshDashBoardRequest refreshDashBoardRequest, final Context context) {
        refreshDashBoardLiveData.setValue(ResourceUtil.loading());
        qrShopApiService.sendRefreshDashboardRequest("refreshBillpayDashboardBalance", refreshDashBoardRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<RefreshDashBoardResponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                setDisposableRefreshDashboard(disposable);
            }

            @Override
            public void onNext(RefreshDashBoardResponse refreshDashBoardResponse) {
                if (refreshDashBoardResponse.isSuccessful()) {
                    getRefreshDashBoardLiveData().setValue(ResourceUtil.success(refreshDashBoardResponse));
                } else if (refreshDashBoardResponse.getErrorMessage() != null && !refreshDashBoardResponse.getErrorMessage().isEmpty()) {
                    getRefreshDashBoardLiveData().setValue(ResourceUtil.error(refreshDashBoardResponse.getErrorMessage()));
                } else {
                    getRefreshDashBoardLiveData().setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_bill_process_product)));
                }
            }

            @Override
            public void onError(Throwable e) {
                getRefreshDashBoardLiveData().setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
            }

            @Override
            public void onComplete() {
                getRefreshDashBoardLiveData().setValue(ResourceUtil.completed());
            }
        });
    }

    /**
     * Pays several transactions in one call. Unlike sendCreateTransaction, no amount is copied
     * onto the reply, so the success value is exactly what the server returned.
     */
    public void sendMultipleTrxDashboard(CreateMultipleTransactionsRequest createMultipleTransactionsRequest, final Context context) {
        payMultipleLiveData.setValue(ResourceUtil.loading());
        qrShopApiService.payMultiple("createMultipleTransactions", createMultipleTransactionsRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<CreateTransactionResponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                setDisposableMultipleTrxDashboard(disposable);
            }

            @Override
            public void onNext(CreateTransactionResponse createTransactionResponse) {
                if (createTransactionResponse.isSuccessful()) {
                    getPayMultipleLiveData().setValue(ResourceUtil.success(createTransactionResponse));
                } else if (createTransactionResponse.getErrorMessage() != null && !createTransactionResponse.getErrorMessage().isEmpty()) {
                    getPayMultipleLiveData().setValue(ResourceUtil.error(createTransactionResponse.getErrorMessage()));
                } else {
                    getPayMultipleLiveData().setValue(ResourceUtil.error(context.getResources().getString(R.string.generic_error_bill_process_product)));
                }
            }

            @Override
            public void onError(Throwable e) {
                getPayMultipleLiveData().setValue(ResourceUtil.error(ExceptionServerHandler.handleError(e, context)));
            }

            @Override
            public void onComplete() {
                getPayMultipleLiveData().setValue(ResourceUtil.completed());
            }
        });
    }

    /**
     * Called from sendLoadDataset's onSubscribe; a new value replaces the previous one without
     * disposing it.
     */
    public void setDisposableLoadData(Disposable disposableLoadData) {
        this.disposableLoadData = disposableLoadData;
    }

    public void setInsertProductsDisposable(Disposable insertProductsDisposable) {
        this.insertProductsDisposable = insertProductsDisposable;
    }

    public Disposable getDisposableLoadData() {
        return disposableLoadData;
    }

    /**
     * Holds only the newest identify subscription; identifyDisposables tracks all of them.
     */
    public void setDisposableIdentify(Disposable disposableIdentify) {
        this.disposableIdentify = disposableIdentify;
    }

    public Disposable getDisposableIdentify() {
        return disposableIdentify;
    }

    public void setDisposableCreateTrx(Disposable disposableCreateTrx) {
        this.disposableCreateTrx = disposableCreateTrx;
    }

    public Disposable getDisposableCreateTrx() {
        return disposableCreateTrx;
    }

    public void setDisposableProcessProd(Disposable disposableProcessProd) {
        this.disposableProcessProd = disposableProcessProd;
    }

    public Disposable getDisposableProcessProd() {
        return disposableProcessProd;
    }

    /**
     * Each dashboard setter is called from its request's onSubscribe and replaces the Disposable
     * of any earlier request of that kind.
     */
    public void setDisposableDeleteDashBoard(Disposable disposableDeleteDashBoard) {
        this.disposableDeleteDashBoard = disposableDeleteDashBoard;
    }

    public void setDisposableUpdateDashBoard(Disposable disposableUpdateDashBoard) {
        this.disposableUpdateDashBoard = disposableUpdateDashBoard;
    }

    public void setDisposableSaveDashBoard(Disposable disposableSaveDashBoard) {
        this.disposableSaveDashBoard = disposableSaveDashBoard;
    }

    public void setDisposableGetDashBoard(Disposable disposableGetDashBoard) {
        this.disposableGetDashBoard = disposableGetDashBoard;
    }

    public Disposable getDisposableDeleteDashBoard() {
        return disposableDeleteDashBoard;
    }

    public Disposable getDisposableUpdateDashBoard() {
        return disposableUpdateDashBoard;
    }

    public Disposable getDisposableSaveDashBoard() {
        return disposableSaveDashBoard;
    }

    public Disposable getDisposableGetDashBoard() {
        return disposableGetDashBoard;
    }

    /**
     * Stored so releaseSubscriptions can cancel it along with the other Disposables.
     */
    public void setDisposableCheckUpdates(Disposable disposableCheckUpdates) {
        this.disposableCheckUpdates = disposableCheckUpdates;
    }

    public Disposable getDisposableCheckUpdates() {
        return disposableCheckUpdates;
    }

    /**
     * Set from sendRefreshDashboard's onSubscribe, replacing the Disposable of any earlier
     * refresh.
     */
    public void setDisposableRefreshDashboard(Disposable disposableRefreshDashboard) {
        this.disposableRefreshDashboard = disposableRefreshDashboard;
    }

    public Disposable getDisposableRefreshDashboard() {
        return disposableRefreshDashboard;
    }

    public void setDisposableMultipleTrxDashboard(Disposable disposableMultipleTrxDashboard) {
        this.disposableMultipleTrxDashboard = disposableMultipleTrxDashboard;
    }

    /**
     * Read by releaseSubscriptions, as the other Disposable getters are; being public, a caller
     * can also use it to cancel just this request.
     */
    public Disposable getDisposableMultipleTrxDashboard() {
        return disposableMultipleTrxDashboard;
    }
}
