/*
 * Cold-risk index entry for one day, adding a private date to the inherited fields.
 */
package app.airquality.model

import app.airquality.model.LifeIndices.ColdRiskIndex
import com.google.gson.annotations.SerializedName

class ColdRiskItem : ColdRiskIndex() {
    @SerializedName("date")
    private var date: String = ""
}
