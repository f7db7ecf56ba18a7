/*
 * Holds a single Retrofit client for the sandbox API, with Gson and plain-scalar converters, built
 * on first use.
 */
package com.brivabex.revolutpay.factory.sandbox

import com.brivabex.revolutpay.data.sandbox.SandboxRevolutPayService
import com.brivabex.revolutpay.revolutpay.RevolutPayUrls
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

internal object SandboxServiceHolder {

    /**
     * Always uses the sandbox base URL, whatever RevolutPayConfig.environment says. It is created
     * once, on first access.
     */
    val sandboxService by lazy {
        Retrofit.Builder()
            .baseUrl(RevolutPayUrls.sandboxUrl)
            .client(createClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
            .create(SandboxRevolutPayService::class.java)
    }

    /**
     * A bare client: unlike RevolutPayServiceFactory it adds no SDK-version header, and no
     * main-thread callback executor is set on the Retrofit builder.
     */
    private fun createClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .build()
    }
}
