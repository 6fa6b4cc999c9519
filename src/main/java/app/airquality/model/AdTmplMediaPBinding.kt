package app.airquality.model

import com.google.gson.annotations.SerializedName as JsonField

class AdTmplMediaPBinding {
    @JsonField("pm25")
    private var pm25: List<Any>? = null

    @JsonField("aqi")
    private var aqi: List<Any>? = null
}
