/*
 * Gson model for one air quality reading: six pollutant floats, plus nested AQI levels and
 * descriptions keyed by usa and chn. Only aqi and its chn value can be read from outside the
 * class, and JSON fields that are absent keep their defaults.
 */
package app.airquality.model

import com.google.gson.annotations.SerializedName

class AirQuality2 {
    // 细颗粒物
    @SerializedName("pm25")
    private var pm25: Float = 0f

    // 粗颗粒物
    @SerializedName("pm10")
    private var pm10: Float = 0f

    // 一氧化碳
    @SerializedName("co")
    private var co: Float = 0f

    // 二氧化氮
    @SerializedName("no2")
    private var no2: Float = 0f

    // 臭氧
    @SerializedName("o3")
    private var o3: Float = 0f

    // 二氧化硫
    @SerializedName("so2")
    private var so2: Float = 0f

    // Air Quality Des
    class Description {
        @SerializedName("usa")
        private var usa: String = ""

        @SerializedName("chn")
        private var chn: String = ""
    }

    // national aqi
    class AqiLevel {
        @SerializedName("usa")
        private var usa: Float = 0f

        @SerializedName("chn")
        var chn: Float = 0f
            private set
    }

    /**
     * Null when the JSON has no aqi object, so callers must null-check before reading chn.
     */
    @SerializedName("aqi")
    var aqi: AqiLevel? = null
        private set

    @SerializedName("description")
    private var description: Description? = null
}
