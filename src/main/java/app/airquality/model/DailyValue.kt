package app.airquality.model

import com.google.gson.annotations.SerializedName

/**
 * Adds a nullable daily payload of type T to NamedValue's private primary field.
 */
class DailyValue<T> : NamedValue<T>() {
    @SerializedName("daily")
    var daily: T? = null
        private set
}
