package app.net.http.client.proxy.core

import lib.base.common.core.storage.cache.impl.CacheHolder

/** The app's key-value cache as the sign-in reads it (the cached user that the sign-in wrote). */
object ProxyClient {
    @JvmStatic
    val instance: ProxyClient
        get() = this

    @JvmStatic
    fun api(): CacheHolder.Cache = CacheHolder.getCache()
}
