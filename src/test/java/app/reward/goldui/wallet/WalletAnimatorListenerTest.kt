package app.reward.goldui.wallet

import android.app.Activity
import android.os.Looper
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The wallet counts its money to a new value through WalletAnimatorListener.
@RunWith(RobolectricTestRunner::class)
class WalletAnimatorListenerTest {

    // The two-decimal format is hidden (ScaleFormatter.kt:17): the stand-in leaves only the precision, so every
    // frame, the last one too, reads "2".
    @Test
    fun theWalletLineIsWrittenOnEveryFrameWithTheHiddenFormat() {
        val wallet = CommonUserWalletView(Robolectric.buildActivity(Activity::class.java).setup().get())
        assertEquals("", wallet.moneyView.money.text.toString())
        wallet.setUserGold(3.5f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("2", wallet.moneyView.money.text.toString())
    }
}
