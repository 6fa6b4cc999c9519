package app.data.remote.api.core.service

import app.core.storage.CacheHolder

/** The store the online configuration and the time it was fetched are kept in. */
object ApiProvider {
    @JvmStatic
    fun api(): CacheHolder.Preferences = CacheHolder.preferences()
}
