package app.lottery.gold

import com.mc.cpyr.lib_common.utils.Source

// Holds where the current award came from; a rewarded ad asks for it to report the right event.
class AnimationController private constructor() {
    var source: Source? = null

    fun fetchSource(callback: (Source) -> Unit) {
        source?.let(callback)
    }

    companion object {
        val instance: AnimationController by lazy { AnimationController() }
    }
}
