package app.airquality.model

import com.google.gson.annotations.SerializedName as JsonField

class DateRecord : LifeIndices.ComfortIndex() {
    @JsonField("date")
    private var date: String = ""
}
