package app.award.callback

import com.mc.cpyr.lib_common.dialog.GameAwardType

/** Told when a game award is decided. */
interface AwardCallback {
    fun onAward(amount: Float, index: Int, type: GameAwardType)
}
