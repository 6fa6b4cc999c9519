package app.airquality.model

import app.json.mapping.annotations.JsonField

class AdTmplMediaPBinding {
    @JsonField("pm25")
    private var pm25: List<Any>? = null

    @JsonField("aqi")
    private var aqi: List<Any>? = null
}
