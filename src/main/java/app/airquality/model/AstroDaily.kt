/*
 * One day's sunrise and sunset times, tagged with a private date string.
 */
package app.airquality.model

import com.google.gson.annotations.SerializedName

class AstroDaily : AstroInfo() {
    @SerializedName("date")
    private var date: String = ""
}
