/*
 * Gson model for the top-level cache document, whose data list holds the CacheEntry items that
 * CacheHolder searches by type.
 */
package app.cache.model2

import com.google.gson.annotations.SerializedName

data class CacheIndex(
    @SerializedName("aos")
    val pageCount: Int = 0,
    @SerializedName("acs")
    val activeCount: Int = 0,
    @SerializedName("data")
    val entries: List<CacheEntry>? = null
) {
    companion object {}
}
