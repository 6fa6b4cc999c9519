/*
 * Shows the wallet gold from update events only. The event tag is parsed as a float and falls back
 * to 0 when it is null or not numeric; for example "12.5" gives 12.5.
 */
package lottery.ads.ui

import androidx.lifecycle.Observer
import app.animation.lifecycle.driver.AnimationEvent
import app.feature.game.lottery.databinding.LotteryBinding

class WalletGoldObserver<T>(
    private val owner: WalletObserverHost
) : Observer<T> {
    override fun onChanged(o: T) {
        (o as AnimationEvent).takeIf { it.isUpdate() }?.let {
            (owner.`this$0`.getBinding() as LotteryBinding).walletView.setUserGold(it.tag?.toFloatOrNull() ?: 0F)
        }
    }
}
