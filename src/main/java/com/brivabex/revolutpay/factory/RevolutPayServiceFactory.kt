package com.brivabex.revolutpay.factory

import android.os.Handler
import android.os.Looper
import com.brivabex.revolutpay.data.RevolutPayService
import com.brivabex.revolutpay.revolutpay.RevolutPayConfig
import com.brivabex.revolutpay.revolutpay.RevolutPayUrls
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

internal object RevolutPayServiceFactory {

    fun createService(): RevolutPayService {
        // The base URL is read from RevolutPayConfig.environment on each call, so a service built
        // before a change keeps the old base URL.
        val baseUrl = RevolutPayUrls.forEnvironment(RevolutPayConfig.environment)
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            // Callbacks of enqueued calls run on the main thread, as Retrofit does by itself on a
            // device; the session callback attaches to the caller's Lifecycle, which needs it.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
            .create(RevolutPayService::class.java)
    }

    private fun createClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(SdkVersionInterceptor())
            .build()
    }

    /**
     * One client is built on first use and shared by every service this factory creates.
     */
    private val okHttpClient by lazy { createClient() }

    private class SdkVersionInterceptor : Interceptor {

        /**
         * Every request carries the SDK version header. header() replaces any value already set
         * instead of adding a second one.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
                return chain.proceed(
                    chain.request()
                        .newBuilder()
                        .header(HEADER_SDK_VERSION, HEADER_SDK_VERSION_VALUE)
                        .build()
                )
        }

        private companion object {
            const val HEADER_SDK_VERSION = "Revolut-Pay-Sdk-Version"
            const val HEADER_SDK_VERSION_VALUE = "Android/2.3"
        }
    }
}
