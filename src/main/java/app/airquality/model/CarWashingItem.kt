/*
 * Car-washing index entry for one day, adding a private date to the inherited fields.
 */
package app.airquality.model

import app.airquality.model.LifeIndices.CarWashingIndex
import com.google.gson.annotations.SerializedName

class CarWashingItem : CarWashingIndex() {
    @SerializedName("date")
    private var date: String = ""
}
