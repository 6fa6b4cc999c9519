/*
 * Builds the NewsApi client through ApiClientFactory with a decoded string; AppFileInfo's lazy
 * newsService uses it.
 */
package app.ads.feed.cpu

import app.network.retrofit.ApiClientFactory

object NewsServiceFactory : Function0<NewsApi> {
    override fun invoke(): NewsApi =
        ApiClientFactory.createService(
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 74), NewsApi::class.java, null
        ) as NewsApi
}
