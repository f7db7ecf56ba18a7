package com.brivabex.revolutpay.factory

import com.brivabex.revolutpay.api.RevolutPayEnvironment
import com.brivabex.revolutpay.data.RevolutPayService
import com.brivabex.revolutpay.revolutpay.RevolutPayConfig
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

internal object RevolutPayServiceFactory {

    fun createService(): RevolutPayService {
        // The host is read from RevolutPayConfig.environment on each call, so a service built
        // before a change keeps the old host.
        val host = when (RevolutPayConfig.environment) {
            RevolutPayEnvironment.MAIN -> "merchant-mgmt.brivabex.com"
            RevolutPayEnvironment.SANDBOX -> "sandbox-merchant-mgmt.brivabex.com"
        }
        return Retrofit.Builder()
            .baseUrl(
                HttpUrl.Builder()
                    .scheme(SCHEME)
                    .host(host)
                    .build()
            )
            .client(okHttpClient)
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

    private const val SCHEME = "https"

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
