/*
 * Ultraviolet index entry for one day, adding a private date to the inherited fields.
 */
package app.airquality.model

import app.airquality.model.LifeIndices.UltravioletIndex
import com.google.gson.annotations.SerializedName

class UltravioletItem : UltravioletIndex() {
    @SerializedName("date")
    private var date: String = ""
}
