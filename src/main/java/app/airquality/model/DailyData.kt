/*
 * Gson model of daily forecast data: sky-condition value lists for the whole day and for the
 * 08h–20h window, temperature entries, and a private status string. Each list stays null when the
 * JSON omits it.
 */
package app.airquality.model

import com.google.gson.annotations.SerializedName

class DailyData {
    @SerializedName("skycon")
    private var skycon: MutableList<ValueHolder<String>>? = null

    @SerializedName("temperature")
    var temperature: List<FloatValueHolder>? = null
        private set

    @SerializedName("status")
    private var status: String = ""

    @SerializedName("skycon_08h_20h")
    var skycon08h20h: List<ValueHolder<String>>? = null
        private set
}
