/*
 * Gson model holding untyped pm25 and aqi lists read from JSON fields of those names.
 */
package app.airquality.model

import com.google.gson.annotations.SerializedName

class AdTmplMediaPBinding {
    @SerializedName("pm25")
    private var pm25: List<Any>? = null

    @SerializedName("aqi")
    private var aqi: List<Any>? = null
}
