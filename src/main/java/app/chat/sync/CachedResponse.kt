/*
 * Gson-mapped envelope whose payload is read from the "res" key into result.
 */
package app.chat.sync

import com.google.gson.annotations.SerializedName

class CachedResponse<T> {
    @SerializedName("version")
    private val version: String = ""
    @SerializedName("res")
    val result: T? = null
}
