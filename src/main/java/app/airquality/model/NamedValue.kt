/*
 * Generic base whose only field is a private primary string; DailyValue adds the payload.
 */
package app.airquality.model

import com.google.gson.annotations.SerializedName

open class NamedValue<T> {
    @SerializedName("primary")
    private var primary: String = ""
}
