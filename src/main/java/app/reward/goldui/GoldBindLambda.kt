package app.reward.goldui

import com.mc.cpyr.lib_common.widgets.MySelfGoldView
import androidx.lifecycle.LifecycleOwner as AdConfig
import common.livedata.CashLiveData

// number is accepted but not used
class GoldBindLambda(
    val lifecycleOwner: AdConfig, val goldView: MySelfGoldView, number: Float
) : (CashLiveData<Any?>) -> Unit {
    override fun invoke(it: CashLiveData<Any?>) {
        with(it) {
            this.observe(lifecycleOwner, GoldObserver<Any?>(this@GoldBindLambda))
        }
    }
}
