/*
 * Gson model for one cache item, read from short JSON keys; CacheHolder finds items by type and
 * returns their value.
 */
package app.cache.model2

import com.google.gson.annotations.SerializedName

data class CacheEntry(
    @SerializedName("t")
    val type: Int = -1,
    @SerializedName("n")
    val name: String? = null,
    @SerializedName("a")
    val amount: Int = 0,
    @SerializedName("v")
    val value: Int = 0
)
