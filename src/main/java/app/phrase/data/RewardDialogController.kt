/*
 * Shows an award dialog through a presenter that requests an ad, then passes the premium to the
 * listener when the ad callback fires. The presenter in adHelper is created on the first showAward
 * call and kept for later calls. awardType and listener should be set before showAward, because
 * the branch taken and the callback target are read during that call. buildRewardTiers separately
 * chooses one reward range from a weighted pool.
 */
package app.phrase.data

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.award.callback.AwardBase
import app.award.callback.AwardCallback
import app.cache.probe.WeightedPool
import app.cache.probe.WeightedPool.WeightedItem
import app.gift.dialog.bigcountdown.AwardDialogFragment
import app.gift.dialog.bigcountdown.PhraseWrongTipsDialog
import app.gift.dialog.bigcountdown.RedPacketPresenter
import com.mc.cpyr.lib_common.dialog.GameAwardType
import codec.strings.StringDecoder
import java.lang.ref.WeakReference
import ooOoOo00.oo0o0O0O.oooO0oO

class RewardDialogController : AwardBase() {
    @JvmField
    var adHelper: RedPacketPresenter? = null
    @JvmField
    var listener: AwardListener? = null
    @JvmField
    var awardType: GameAwardType = GameAwardType.GOLD

    /**
     * Adds three ranges with weights 80, 20 and 25 to a new pool on each call and returns
     * whichever item pickItem selects.
     */
    fun buildRewardTiers():WeightedItem<IntRange> {
        val pool = WeightedPool<IntRange>().apply {
            add(WeightedItem(IntRange(20, 50)), 80)
            add(WeightedItem(IntRange(30, 70)), 20)
            add(WeightedItem(IntRange(150, 200)), 25)
        }

        return pool.pickItem()
    }

    interface AwardListener : AwardCallback {
        /**
         * Receives the same premium value that was passed to showAward.
         */
        fun onAwardGiven(ampremium:Float)
    }

    fun showAward(premium:Float,activity: FragmentActivity) {
        val activityInstance = WeakReference(activity).get()
        activityInstance?.let { act ->
            if (adHelper == null) {
                adHelper = RedPacketPresenter(act)
            }
            // Branches on the enum position of the award type
            when (awardType.ordinal) {
                // Ordinal 1 shows the wrong-tips dialog with empty arguments; any ordinal other
                // than 1 or 2 shows nothing and never calls the listener.
                1 -> {
                    adHelper?.let { helper ->
                        val giftGranterFragment = PhraseWrongTipsDialog().apply { arguments = Bundle() }
                        // adResult is ignored, so the listener gets the premium whatever the ad
                        // outcome.
                        helper.requestAd(
                            giftGranterFragment,
                            act.supportFragmentManager,
                            StringDecoder.decode(byteArrayOf(), 40)
                        ) { adResult ->
                            listener?.onAwardGiven(premium)
                        }
                    }
                }
                2 -> {
                    adHelper?.let { helper ->
                        val awardDialog = AwardDialogFragment.newInstance(premium)
                        helper.requestAd(
                            awardDialog,
                            act.supportFragmentManager,
                            oooO0oO.ooOooO(byteArrayOf(), 251)
                        ) { adResult ->
                            listener?.onAwardGiven(premium)
                        }
                    }
                }
            }
        }
    }
}
