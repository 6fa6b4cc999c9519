package app.ads.feed.cpu

import app.network.retrofit.ApiClientFactory

object NewsServiceFactory : Function0<AdClickListener> {
    override fun invoke(): AdClickListener =
        ApiClientFactory.createService(
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 74), AdClickListener::class.java, null
        ) as AdClickListener
}
