/*
 * Gson model of the current five life indices, each a small class with a desc text and a numeric
 * index. The outer fields start as fresh instances, so a missing key leaves the default object in
 * place. The nested classes are open so that the per-day Item types can extend them and add a
 * date.
 */
package app.airquality.model

import com.google.gson.annotations.SerializedName

class LifeIndices {
    // 紫外线指数
    @SerializedName("ultraviolet")
    var ultraviolet: UltravioletIndex = UltravioletIndex()
        private set

    // 舒适度指数
    @SerializedName("comfort")
    var comfort: ComfortIndex = ComfortIndex()
        private set

    // 洗车指数
    @SerializedName("carWashing")
    var carWashing: CarWashingIndex = CarWashingIndex()
        private set

    // 穿衣指数
    @SerializedName("dressing")
    var dressing: DressingIndex = DressingIndex()
        private set

    // 感冒指数
    @SerializedName("coldRisk")
    var coldRisk: ColdRiskIndex = ColdRiskIndex()
        private set

    open class ColdRiskIndex {
        @SerializedName("desc")
        var desc: String? = null
            private set

        @SerializedName("index")
        private var index = 0
    }

    open class DressingIndex {
        @SerializedName("desc")
        var desc: String? = null
            private set

        @SerializedName("index")
        private var index = 0
    }

    /**
     * Unlike the other four classes, ComfortIndex declares desc as a non-null String that defaults
     * to empty; the others start at null.
     */
    open class ComfortIndex {
        @SerializedName("desc")
        var desc: String = ""
            private set

        @SerializedName("index")
        private var index = 0
    }

    open class CarWashingIndex {
        @SerializedName("desc")
        var desc: String? = null
            private set

        @SerializedName("index")
        private var index = 0
    }

    open class UltravioletIndex {
        @SerializedName("desc")
        var desc: String? = null
            private set

        /**
         * UltravioletIndex is the only class that exposes index through a public getter; the other
         * four keep index private and expose only desc. Every index defaults to 0.
         */
        @SerializedName("index")
        var index = 0
            private set
    }
}
