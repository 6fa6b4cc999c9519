/*
 * Per-day lists of the life indices. Each item type extends the matching LifeIndices class and
 * adds a date, except comfort, which uses DateRecord entries. Every list stays null until the JSON
 * supplies it.
 */
package app.airquality.model

import com.google.gson.annotations.SerializedName

class DailyLifeIndices {
    @SerializedName("carWashing")
    var carWashing: List<CarWashingItem>? = null
        private set

    @SerializedName("dressing")
    var dressing: List<DressingItem>? = null
        private set

    @SerializedName("coldRisk")
    var coldRisk: List<ColdRiskItem>? = null
        private set

    @SerializedName("comfort")
    var comfort: List<DateRecord>? = null
        private set

    @SerializedName("ultraviolet")
    var ultraviolet: List<UltravioletItem>? = null
        private set
}
