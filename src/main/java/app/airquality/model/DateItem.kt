package app.airquality.model

import com.google.gson.annotations.SerializedName

/**
 * Open base for dated records; the date string is private and has no accessor.
 */
open class DateItem {
    @SerializedName("date")
    private var date: String = ""
}
