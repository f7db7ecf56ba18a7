/*
 * Loads the product data set used for bills and publishes its state through loadDatasetRepository.
 * getProductsInfo first reads the cached products row, parses its JSON into GlobalData.dataSetBill
 * and takes its version. It then asks the server through checkForUpdates whether products must be
 * updated. Only when the server says so does sendLoadDataset download the full data set, store it
 * in GlobalData and persist it as JSON through insertProductsRepo. Whenever a server call fails
 * and GlobalData already holds a data set, that data set is published as success instead of an
 * error.
 */
package com.fenritec.repository

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.fenritec.GlobalData
import com.fenritec.R
import com.fenritec.api.request.CheckForUpdatesRequest
import com.fenritec.api.response.CheckForUpdatesResponse
import com.fenritec.api.response.LoadDatasetResponse
import com.fenritec.database.appCache.AppData
import com.fenritec.database.appCache.DatabaseTransactions
import com.fenritec.database.entitymodel.ProductsEntity
import com.fenritec.utils.ResourceUtil
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * repository to load data from sendLoadDataset
 */
class LoadDatasetBillRepo @Inject constructor() : QRShopRepoInterface() {

    /**
     * Source of the cached products row that getProductsInfo reads.
     */
    @Inject
    lateinit var appDataDao: AppData

    /**
     * Writes the downloaded data set to the database; only insertProductsRepo uses it.
     */
    @Inject
    lateinit var databaseTransactionsRepository: DatabaseTransactions


    /**
     * Subscription to the cached-products read; each getProductsInfo call replaces it.
     */
    private var subscriberProducts: Disposable? = null

    //live datas for updates
    val loadDatasetRepository = MutableLiveData<ResourceUtil<LoadDatasetResponse>>()

    init {
        addLiveData(loadDatasetRepository)
    }

    //call to check for updates of products
    private fun checkForUpdates(checkForUpdatesRequest: CheckForUpdatesRequest, context: Context) {

        // The request carries product_list_version, which getProductsInfo sets to the cached
        // version or leaves at "0" when no row was found.
        qrShopApiService.sendCheckForUpdates("checkForUpdates", checkForUpdatesRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<CheckForUpdatesResponse> {

                    override fun onSubscribe(d: Disposable) {
                        addDisposable(d)
                    }

                    // Left empty: completed is posted by the onNext fallback branches or, on the
                    // update branch, by the onComplete in sendLoadDataset.
                    override fun onComplete() {

                    }

                    override fun onNext(response: CheckForUpdatesResponse) {

                        if (response.isSuccessful) {
                            when {
                                // The server reports newer products, so the download in
                                // sendLoadDataset takes over publishing the result and nothing is
                                // posted here.
                                response.isMust_update_products -> {
                                    sendLoadDataset(context)
                                }
                                else -> {
                                    // No update is needed, so the data set parsed from the cache
                                    // in getProductsInfo is published. setValue on the main thread
                                    // delivers success and then completed to active observers, in
                                    // that order.
                                    loadDatasetRepository.value = ResourceUtil.success(GlobalData.dataSetBill)
                                    loadDatasetRepository.value = ResourceUtil.completed()
                                }
                            }
                        } else {
                            // A failed check falls back to the data set already in GlobalData; the
                            // UI gets an error only when there is no data set at all.
                            if (GlobalData.dataSetBill != null) {
                                loadDatasetRepository.value = ResourceUtil.success(GlobalData.dataSetBill)
                                loadDatasetRepository.value = ResourceUtil.completed()
                            } else {
                                // Prefers the server's own message; a null or empty one is
                                // replaced by a generic string resource.
                                if (response.errorMessage != null && response.errorMessage.isNotEmpty()){
                                    loadDatasetRepository.value = ResourceUtil.error(response.errorMessage)
                                }else{
                                    loadDatasetRepository.value = ResourceUtil.error(context.resources.getString(R.string.generic_error_bill_check_updates))
                                }
                            }
                        }
                    }

                    // Network or parsing failures take the same fallback. completed is posted here
                    // because onComplete never runs after onError.
                    override fun onError(error: Throwable) {
                        if (GlobalData.dataSetBill != null) {
                            loadDatasetRepository.value = ResourceUtil.success(GlobalData.dataSetBill)
                            loadDatasetRepository.value = ResourceUtil.completed()
                        } else {
                            loadDatasetRepository.value = ResourceUtil.error(
                                    ExceptionServerHandler.handleError(error, context))
                        }
                    }
                })

    }

    /**
     * Serializes the whole response with Gson so that parseJsonString can rebuild it later from
     * the stored row.
     */
    private fun getStringFromJson(loadDataset: LoadDatasetResponse): String {
        val gson = Gson()
        return gson.toJson(loadDataset)
    }

    /**
     * Runs the insert transaction on the io scheduler with no observeOn. The outcome is only
     * logged, so a failed write never changes the UI state.
     */
    private fun insertProductsRepo(productsEntity: ProductsEntity) {
        Completable.fromAction { databaseTransactionsRepository.insertProductsTransaction(productsEntity) }
                .subscribeOn(Schedulers.io())
                .subscribe(object : CompletableObserver {
                    override fun onSubscribe(d: Disposable) {
                        addDisposable(d)
                    }

                    override fun onComplete() {
                        Log.d(TAG, "Insert db onComplete: ")
                    }

                    override fun onError(e: Throwable) {
                        Log.d(TAG, "Insert db onError: ")
                    }
                })
    }

    /**
     * Inverse of getStringFromJson; rebuilds GlobalData.dataSetBill from the stored JSON.
     */
    private fun parseJsonString(jsonString: String): LoadDatasetResponse {
        val gson = Gson()
        return gson.fromJson(jsonString, LoadDatasetResponse::class.java)
    }

    /**
     * Entry point: posts loading first so observers see progress before any database or network
     * work starts.
     */
    fun getProductsInfo(context: Context, checkForUpdatesRequest: CheckForUpdatesRequest) {

        loadDatasetRepository.value = ResourceUtil.loading()

        // Both versions start at "0". Only product_list_version is replaced from the cache, so
        // price_list_version is sent as "0".
        checkForUpdatesRequest.product_list_version = "0"
        checkForUpdatesRequest.price_list_version = "0"

        val observableProducts = appDataDao.getProducts()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())


        subscriberProducts = observableProducts.subscribe({ products ->
            products?.let {
                // Example: a cached row with version_db "7" fills GlobalData.dataSetBill from its
                // JSON and sends product_list_version "7". With no row, the request goes out with
                // "0".
                val jsonParsed = products.json
                GlobalData.dataSetBill = parseJsonString(jsonParsed)
                checkForUpdatesRequest.product_list_version = products.version_db

            }
            // The update check runs whether or not a cached row was found.
            checkForUpdates(checkForUpdatesRequest, context)

        }, {
            // A failed database read still goes on to the update check, with no cached version
            // taken.
            checkForUpdates(checkForUpdatesRequest, context)
        })

    }

    //get data and add to global data
    fun sendLoadDataset(context: Context) {

        // Downloads the full data set. checkForUpdates calls it when an update is required, and it
        // is public, so callers can also invoke it directly.
        qrShopApiService.sendLoadDataset("loadDataset")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<LoadDatasetResponse> {

                    override fun onSubscribe(d: Disposable) {
                        addDisposable(d)
                    }

                    override fun onNext(response: LoadDatasetResponse) {
                        if (response.isSuccessful) {
                            // Stored before publishing so that the fallback branches of later
                            // failures can reuse it.
                            GlobalData.dataSetBill = response
                            loadDatasetRepository.value = ResourceUtil.success(GlobalData.dataSetBill)

                            // Persists the response as a ProductsEntity built from 1,
                            // product_version as text and the Gson JSON; getProductsInfo reads
                            // this row back on its next run.
                            insertProductsRepo(ProductsEntity(1, response.product_version.toString(), getStringFromJson(response)))
                        } else {
                            // An unsuccessful download falls back to any data set already in
                            // GlobalData; completed then comes from onComplete.
                            if (GlobalData.dataSetBill != null) {
                                loadDatasetRepository.value = ResourceUtil.success(GlobalData.dataSetBill)
                            } else {
                                if (response.errorMessage != null && response.errorMessage.isNotEmpty()){
                                    loadDatasetRepository.value = ResourceUtil.error(response.errorMessage)
                                }else{
                                    loadDatasetRepository.value = ResourceUtil.error(context.resources.getString(R.string.generic_error_load_dataset))
                                }

                            }
                        }
                    }

                    override fun onError(error: Throwable) {

                        // Same fallback as in checkForUpdates. completed is posted here because
                        // onComplete is skipped after an error.
                        if (GlobalData.dataSetBill != null) {
                            loadDatasetRepository.value = ResourceUtil.success(GlobalData.dataSetBill)
                            loadDatasetRepository.value = ResourceUtil.completed()
                        } else {
                            loadDatasetRepository.value = ResourceUtil.error(
                                    ExceptionServerHandler.handleError(error, context))
                        }
                    }

                    // Posts completed after a normal finish, closing the request for observers.
                    override fun onComplete() {
                        loadDatasetRepository.value = ResourceUtil.completed()
                    }
                })
    }

    companion object {
        private val TAG = BillPayRepository::class.java.simpleName
    }

}
