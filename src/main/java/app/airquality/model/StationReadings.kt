/*
 * Gson model pairing a local reading (intensity, status, data source) with the nearest one
 * (intensity, distance, status). Both start as empty readings, so a JSON object missing either
 * part still leaves a usable instance with zero and empty-string defaults.
 */
package app.airquality.model

import com.google.gson.annotations.SerializedName

class StationReadings {
    class LocalReading {
        @SerializedName("intensity")
        private var intensity: Float = 0f

        @SerializedName("status")
        private var status: String = ""

        @SerializedName("datasource")
        private var datasource: String = ""
    }

    class NearestReading {
        @SerializedName("intensity")
        private var intensity: Float = 0f

        @SerializedName("distance")
        private var distance: Float = 0f

        @SerializedName("status")
        private var status: String = ""
    }

    @SerializedName("local")
    private var local: LocalReading = LocalReading()

    @SerializedName("nearest")
    private var nearest: NearestReading = NearestReading()
}
