/*
 * A wind reading tagged with a private datetime string.
 */
package app.airquality.model

import com.google.gson.annotations.SerializedName

class WindItem : Wind() {
    @SerializedName("datetime")
    private var datetime: String = ""
}
