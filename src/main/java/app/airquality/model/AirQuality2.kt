package app.airquality.model

import com.google.gson.annotations.SerializedName as JsonField

class AirQuality2 {
    // 细颗粒物
    @JsonField("pm25")
    private var pm25: Float = 0f

    // 粗颗粒物
    @JsonField("pm10")
    private var pm10: Float = 0f

    // 一氧化碳
    @JsonField("co")
    private var co: Float = 0f

    // 二氧化氮
    @JsonField("no2")
    private var no2: Float = 0f

    // 臭氧
    @JsonField("o3")
    private var o3: Float = 0f

    // 二氧化硫
    @JsonField("so2")
    private var so2: Float = 0f

    // Air Quality Des
    class Description {
        @JsonField("usa")
        private var usa: String = ""

        @JsonField("chn")
        private var chn: String = ""
    }

    // national aqi
    class AqiLevel {
        @JsonField("usa")
        private var usa: Float = 0f

        @JsonField("chn")
        var chn: Float = 0f
            private set
    }

    @JsonField("aqi")
    var aqi: AqiLevel? = null
        private set

    @JsonField("description")
    private var description: Description? = null
}
