/*
 * Swaps every response body for a ProgressResponseBody so that reading it reports progress; a
 * response with no body throws at the non-null assertion.
 */
package app.device.util.progress

import okhttp3.Interceptor
import okhttp3.Response

class ProgressInterceptor(val listener: ProgressListener) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        val body = originalResponse.body!!
        return originalResponse.newBuilder().body(ProgressResponseBody(body, listener)).build()
    }
}
