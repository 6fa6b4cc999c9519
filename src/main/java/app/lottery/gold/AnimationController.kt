package app.lottery.gold

import app.dialog.vest.handlers.SourceEventHandler
import com.mc.cpyr.lib_common.utils.Source

// Holds where the current award came from; a rewarded ad asks for it to report the right event.
class AnimationController private constructor() {
    var source: Source? = null

    fun fetchSource(callback: (Source) -> Unit) {
        source?.let(callback)
    }

    // A rewarded ad reports the award's source.
    fun reportState() {
        fetchSource(SourceEventHandler)
    }

    /** The game an award dialog was opened from. */
    enum class From { LUCKY, WATER_BOMB }

    companion object {
        val instance: AnimationController by lazy { AnimationController() }

        var from: From? = null

        fun onAdRewarded() = instance.reportState()
    }
}
