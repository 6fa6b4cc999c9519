/*
 * Dressing index entry for one day, adding a private date to the inherited fields.
 */
package app.airquality.model

import app.airquality.model.LifeIndices.DressingIndex
import com.google.gson.annotations.SerializedName

class DressingItem : DressingIndex() {
    @SerializedName("date")
    private var date: String = ""
}
