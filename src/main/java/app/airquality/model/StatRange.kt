/*
 * Dated min, avg and max triple of nullable T values. FloatRange, KeyRange and WindRange fix T as
 * Float, AqiLevel and Wind.
 */
package app.airquality.model

import com.google.gson.annotations.SerializedName

open class StatRange<T> : DateItem() {
    @SerializedName("min")
    var min: T? = null
        private set

    @SerializedName("avg")
    var avg: T? = null
        private set

    @SerializedName("max")
    var max: T? = null
        private set
}
