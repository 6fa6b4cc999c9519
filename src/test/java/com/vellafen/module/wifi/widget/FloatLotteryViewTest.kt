package com.vellafen.module.wifi.widget

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.wifi.R
import com.airbnb.lottie.LottieAnimationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The floating lottery entries laid over the Wi-Fi page: they build their content once on the window.
@RunWith(RobolectricTestRunner::class)
class FloatLotteryViewTest {

    // The lottery icon spins while its page lives and comes to rest when the page ends; the wheel shows its Lottie.
    @Test
    fun theIconSpinsWithThePageAndTheWheelShowsItsAnimation() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val page = FrameLayout(controller.get()).also { controller.get().setContentView(it) }
        val icon = FloatLotteryView(controller.get()).also { page.addView(it) }
        val wheel = FloatLotteryWheelView(controller.get()).also { page.addView(it) }
        assertTrue(wheel.findViewById<android.view.View>(R.id.float_lottery_wheel_lottie) is LottieAnimationView)

        val image = icon.findViewById<android.view.View>(R.id.float_lottery_icon)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertNotEquals(0f, image.rotation)
        controller.pause().stop().destroy()
        assertEquals(0f, image.rotation)
    }
}
