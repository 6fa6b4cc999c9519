/*
 * Open Gson envelope exposing the payload parsed from the "data" key, null when absent.
 */
package app.chat.sync

import com.google.gson.annotations.SerializedName

open class DataResponse<T> {
    @SerializedName("errno")
    private val errno: Int = -1
    @SerializedName("data")
    val data: T? = null
}
