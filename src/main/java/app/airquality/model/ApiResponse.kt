/*
 * Generic Gson envelope for a weather reply. The typed payload lands in result, which callers read
 * through its public getter. Status, unit, timezone, location, language, version and server-time
 * metadata are parsed but kept private.
 */
package app.airquality.model

import com.google.gson.annotations.SerializedName

open class ApiResponse<T> {
    @SerializedName("result")
    var result: T? = null
        private set

    @SerializedName("status")
    private var status: String = ""

    @SerializedName("unit")
    private var unit: String = ""

    @SerializedName("")
    private var code = 0

    @SerializedName("timezone")
    private var timezone: String = ""

    @SerializedName("location")
    private var location = floatArrayOf(0.0f, 0.0f)

    @SerializedName("lang")
    private var lang: String = ""

    @SerializedName("api_version")
    private var apiVersion: String = ""

    @SerializedName("server_time")
    private var serverTime = 0L

    @SerializedName("api_status")
    private var apiStatus: String = ""
}
