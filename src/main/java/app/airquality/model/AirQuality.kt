/*
 * Gson model of an air-quality block that exposes read-only AQI statistics and keeps PM2.5 entries
 * private.
 */
package app.airquality.model

import com.google.gson.annotations.SerializedName

class AirQuality {
    @SerializedName("aqi")
    var aqi: List<KeyRange>? = null
        private set

    @SerializedName("pm25")
    private var pm25: List<Any>? = null
}
