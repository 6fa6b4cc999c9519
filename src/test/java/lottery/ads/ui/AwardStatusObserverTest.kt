package lottery.ads.ui

import android.animation.ValueAnimator
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import ad.dialog.AdDialog
import app.animation.lifecycle.driver.AnimationEvent
import app.cache.probe.WeightedPool
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AwardStatusObserverTest {

    // The dial page's wheel events go to its AwardStatusObserver. Each spin start counts; an end shows the
    // prize's dialog, except the 5th, which resets the count and asks the reward loader for a video instead.
    // (The page is held at CREATED: its initData stops at the config request's hidden address, see LotteryFragmentTest.)
    @Test
    fun everyFifthSpinEndAsksForARewardVideoTheOthersShowThePrize() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val page = LotteryFragment()
        activity.supportFragmentManager.beginTransaction().add(page, "dial")
            .setMaxLifecycle(page, Lifecycle.State.CREATED).commitNow()
        val observer = AwardStatusObserver<AnimationEvent>(AwardObserverHost(page))
        val animator = ValueAnimator()
        fun spin(slot: Int) {
            page.prizeResult = WeightedPool.WeightedItem(20..50).apply { weight = slot }
            observer.onChanged(AnimationEvent.StartEvent(animator))
            observer.onChanged(AnimationEvent.EndEvent(animator))
            shadowOf(Looper.getMainLooper()).idle()
        }

        // slot 60's award dialog stays hidden: its show() is gated on the award switch (BaseBindingDialog.kt:64)
        repeat(4) { spin(60) }
        assertEquals(4, page.selectedIndex)
        assertTrue(page.childFragmentManager.fragments.none { it is AdDialog })

        spin(60)
        assertEquals(0, page.selectedIndex)
        assertTrue(page.childFragmentManager.fragments.any { it is AdDialog })

        // slot 15 opens the red packet dialog, which stops at its hidden hint text (LotteryRedPacketFragment.kt:74-82)
        val error = assertThrows(IndexOutOfBoundsException::class.java) { spin(15) }
        assertTrue(error.stackTrace.any { it.methodName == "initCountDownWithTimeSubscribe" })
    }
}
