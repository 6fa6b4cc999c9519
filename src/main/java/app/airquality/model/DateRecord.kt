/*
 * Comfort index entry from LifeIndices, extended with a date string read from JSON.
 */
package app.airquality.model

import com.google.gson.annotations.SerializedName

class DateRecord : LifeIndices.ComfortIndex() {
    @SerializedName("date")
    private var date: String = ""
}
