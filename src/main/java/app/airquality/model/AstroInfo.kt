/*
 * Gson model of sunrise and sunset, each wrapped in a small class holding one time string. Both
 * fields start as fresh instances with empty times, so an absent key leaves those defaults in
 * place.
 */
package app.airquality.model

import com.google.gson.annotations.SerializedName

// 日出日落
open class AstroInfo {
    @SerializedName("sunrise")
    var sunrise: SunriseInfo = SunriseInfo()
        private set

    @SerializedName("sunset")
    var sunset: SunsetInfo = SunsetInfo()
        private set

    class SunsetInfo {
        @SerializedName("time")
        var time: String = ""
            private set
    }

    class SunriseInfo {
        @SerializedName("time")
        var time: String = ""
            private set
    }
}
