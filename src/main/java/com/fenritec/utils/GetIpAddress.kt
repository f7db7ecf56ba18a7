/*
 * Fetches the device's public IP address as plain text from ipify or ipinfo and passes the result
 * to a callback. Each fetch builds a fresh Retrofit client with a scalars converter, so the
 * response body arrives as a raw String. The request runs on the IO scheduler, and the result is
 * delivered on the Android main thread. Each in-flight subscription is held in a shared
 * CompositeDisposable and removed once it succeeds or fails. On any error the callback receives
 * null.
 */
package com.fenritec.utils

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET

class GetIpAddress {

    /**
     * GET on the root path; the scalars converter hands back the body text unchanged.
     */
    interface IpifyService {
        @GET("/")
        fun getPublicIp(): Single<String>
    }

    interface IpInfoService {
        @GET("ip")
        fun getPublicIp(): Single<String>
    }

    /**
     * This holds every subscription started by either fetch method until it ends.
     */
    private val compositeDisposable = CompositeDisposable()

    private fun createIpifyService(): IpifyService {
        return Retrofit.Builder()
            .baseUrl("https://api.ipify.org")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(IpifyService::class.java)
    }

    private fun createInfoIpService(): IpInfoService {
        return Retrofit.Builder()
            .baseUrl("https://ipinfo.io/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(IpInfoService::class.java)
    }

    /**
     * A new Retrofit instance is built on every call, so nothing is reused between fetches; the
     * callback runs on the main thread with the IP string or null.
     */
    fun fetchPublicIp(callback: (String?) -> Unit) {
        val disposable = createIpifyService()
            .getPublicIp()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<String>() {
                override fun onSuccess(ip: String) {
                    // delete only removes the finished observer from the composite without
                    // disposing it, so completed fetches are not kept there.
                    compositeDisposable.delete(this)
                    callback(ip)
                }
                override fun onError(error: Throwable) {
                    compositeDisposable.delete(this)
                    error.printStackTrace()
                    callback(null)
                }
            })
        compositeDisposable.add(disposable)
    }

    fun fetchPublicIpInfo(callback: (String?) -> Unit) {
        val disposable = createInfoIpService()
            .getPublicIp()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<String>() {
                override fun onSuccess(ip: String) {
                    compositeDisposable.delete(this)
                    callback(ip)
                }
                override fun onError(error: Throwable) {
                    compositeDisposable.delete(this)
                    error.printStackTrace()
                    callback(null)
                }
            })
        compositeDisposable.add(disposable)
    }
}
