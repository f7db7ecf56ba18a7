package com.brivabex.revolutpay.revolutpay

import com.brivabex.revolutpay.api.RevolutPayEnvironment
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Base URLs of the SDK's servers: the API, the sandbox API and the confirmation page. They come
 * from the setting "revolut.api.url" (a system property, or the environment variable
 * REVOLUT_API_URL). Without it they sit under the app's own server: its setting "qrshop.api.url"
 * (system property, or QRSHOP_API_URL, else http://127.0.0.1:8089/) followed by "revolut/".
 * The sandbox environment uses the "sandbox/" folder under the base.
 */
internal object RevolutPayUrls {

    /**
     * The base URL, always ending with "/".
     */
    val baseUrl: String by lazy {
        val url = setting("revolut.api.url", "REVOLUT_API_URL")
            ?: (withSlash(setting("qrshop.api.url", "QRSHOP_API_URL") ?: "http://127.0.0.1:8089/") + "revolut/")
        withSlash(url)
    }

    /**
     * Base URL of the environment's API and confirmation page; before configure, the MAIN one.
     */
    fun forEnvironment(environment: RevolutPayEnvironment?): HttpUrl = when (environment) {
        RevolutPayEnvironment.MAIN, null -> baseUrl.toHttpUrl()
        RevolutPayEnvironment.SANDBOX -> sandboxUrl
    }

    /**
     * Base URL of the sandbox servers.
     */
    val sandboxUrl: HttpUrl
        get() = (baseUrl + "sandbox/").toHttpUrl()

    private fun setting(property: String, variable: String): String? {
        return System.getProperty(property)?.takeIf { it.isNotEmpty() }
            ?: System.getenv(variable)?.takeIf { it.isNotEmpty() }
    }

    private fun withSlash(url: String) = if (url.endsWith("/")) url else "$url/"
}
