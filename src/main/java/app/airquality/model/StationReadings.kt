package app.airquality.model

import com.google.gson.annotations.SerializedName as JsonField

class StationReadings {
    class LocalReading {
        @JsonField("intensity")
        private var intensity: Float = 0f

        @JsonField("status")
        private var status: String = ""

        @JsonField("datasource")
        private var datasource: String = ""
    }

    class NearestReading {
        @JsonField("intensity")
        private var intensity: Float = 0f

        @JsonField("distance")
        private var distance: Float = 0f

        @JsonField("status")
        private var status: String = ""
    }

    @JsonField("local")
    private var local: LocalReading = LocalReading()

    @JsonField("nearest")
    private var nearest: NearestReading = NearestReading()
}
