package ad.loader.core.filter

import ad.slot.info.AdParam
import java.util.concurrent.CopyOnWriteArrayList
import java.util.function.Function

/** Rules that can hold back an ad request: a filter answering true for a position blocks it. */
class AdFilterRegistry private constructor() {

    val filters = CopyOnWriteArrayList<Function<AdParam, Boolean>>()

    companion object {
        private val shared by lazy { AdFilterRegistry() }

        @JvmStatic
        fun getInstance(): AdFilterRegistry = shared
    }
}
