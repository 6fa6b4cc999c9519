package lottery.ads.ui

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

/** The dial page an [AwardStatusObserver] counts spins and shows awards for. */
class AwardObserverHost(val `this$0`: LotteryFragment)
