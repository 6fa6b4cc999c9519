/*
 * Watches animation events for the host's fragment and counts started animations in its
 * selectedIndex. When an animation ends and the count is exactly 5, the count goes back to 0 and a
 * reward ad is shown. At any other count, the stored prize result is shown in a prize dialog, and
 * nothing is shown if there is no result.
 */
package lottery.ads.ui

import androidx.lifecycle.Observer
import app.feature.game.common.ads.RewardAdLoader
import app.animation.lifecycle.driver.AnimationEvent
import app.feature.game.common.prize.info.PrizeInfoHolder
import codec.strings.StringDecoder as ByteDecoder

class AwardStatusObserver<T>(
    val owner: AwardObserverHost
) : Observer<T> {

    override fun onChanged(o: T) {
        (o as AnimationEvent).let {

            if (it.isStart) {

                owner.`this$0`.logger.i(
                    ByteDecoder.decode(
                        byteArrayOf(),
                        34
                    )
                )

                // Each start event adds one, but the count is only checked when an animation ends.
                owner.`this$0`.selectedIndex++
            } else if (it.isEnd) {

                owner.`this$0`.logger.i(
                    ByteDecoder.decode(
                        byteArrayOf(),
                        27
                    )
                )

                val fragment = owner.`this$0`
                if (fragment.selectedIndex == 5) {
                    fragment.selectedIndex = 0
                    // The handler is given this observer and then wrapped, so the ad loader can
                    // call it with each ad status.
                    val handler = AdStatusHandler(this@AwardStatusObserver)
                    RewardAdLoader.show(
                        ByteDecoder.decode(
                            byteArrayOf(), 128
                        ), fragment.childFragmentManager, AdStatusCallbackAction(handler)
                    )
                } else {
                    fragment.prizeResult?.let { prize ->
                        fragment.showPrizeDialog(prize.weight, PrizeInfoHolder.instance.getInfo())
                    }
                }
            }
        }
    }
}
