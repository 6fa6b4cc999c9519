/*
 * Builds OkHttp clients with optional proxy handling and full body logging.
 */
package app.base.core.lib.util.http

import app.network.retrofit.ApiClientFactory
import app.network.retrofit.LoggerAdapter
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object HttpClientFactory {
    fun createClient(logBody: Boolean, useProxy: Boolean): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // When useProxy is false, ApiClientFactory's selector replaces OkHttp's default proxy
        // selection.
        if (!useProxy) {
            builder.proxySelector(ApiClientFactory.NoProxySelector())
        }
        // At BODY level the interceptor writes the headers and bodies of requests and responses
        // through LoggerAdapter.
        if (logBody) {
            builder.addInterceptor(HttpLoggingInterceptor(LoggerAdapter()).apply { level = HttpLoggingInterceptor.Level.BODY })
        }
        return builder.build()
    }
}
