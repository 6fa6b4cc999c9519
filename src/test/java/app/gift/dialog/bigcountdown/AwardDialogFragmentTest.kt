package app.gift.dialog.bigcountdown

import android.content.DialogInterface
import android.view.Gravity
import android.view.ViewRootImpl
import androidx.fragment.app.FragmentActivity
import app.gift.dialog.common.R
import app.gift.dialog.common.databinding.LibcommonFragmentPhraseWrongTipsDialogBinding
import app.gift.lib.dialog.award.callback.AwardCallback
import app.gift.lib.dialog.config.AppSwitch
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AwardDialogFragmentTest {
    private val clock = TestScheduler()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val manager get() = activity.supportFragmentManager

    @Before
    fun openGate() {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        AwardCallback.instance().apply { ensureInitialized() }.presenter.apply {
            maxWidth = 100F
            currentWidth = 40F
        }
        AppSwitch.enabled = true
    }

    @After
    fun reset() {
        AppSwitch.enabled = false
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    // The gold award dialog (what the quiz opens through RedPacketPresenter): multiplier and amount shown, close
    // hidden for 4 s; the confirm button asks a reward ad, which with no ad back end fails (error toast, no award);
    // the close button closes it with "no award" (-2), which load() hands back to its caller.
    @Test
    fun showsTheAwardHidesCloseFourSecondsAndAnUnwatchedAdGivesNoAward() {
        val dialog = AwardDialogFragment.newInstance(30f)
        val results = dialog.load(manager, "award").test()
        manager.executePendingTransactions()
        val binding = dialog.binding
        assertEquals("1", binding.countdownView.text.toString())
        assertFalse(binding.closeView.isShown)
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        assertEquals("1", binding.tvCountdown.text.toString())
        assertFalse(binding.closeView.isShown)
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        assertTrue(binding.closeView.isShown)

        binding.confirmButton.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(binding.confirmButton.isEnabled)
        assertEquals(activity.getString(R.string.get_award_err), ShadowToast.getTextOfLatestToast())

        binding.closeView.performClick()
        manager.executePendingTransactions()
        results.assertValue(DialogInterface.BUTTON_NEGATIVE)
        assertNull(manager.findFragmentByTag("award"))
    }

    // The lottery's red-packet dialog (a plain dialog, no gate) sizes the count inside its hint line, a hidden
    // string: the line is only the count, so the span runs past its end and the dialog stops there.
    @Test
    fun redPacketDialogStopsAtItsHiddenHintLine() {
        val error = assertThrows(IndexOutOfBoundsException::class.java) {
            LotteryRedPacketFragment.newInstance(5).show(manager, "packet")
            manager.executePendingTransactions()
        }
        assertTrue(error.stackTrace.any { it.methodName == "initCountDownWithTimeSubscribe" })
    }

    // The other gated award dialogs hide their close for 4 s too: the big gift dialog ("+x元") shows its close on the
    // last tick; the wrong-answer tip shows its close then, and "dismiss" closes it with no award (-2).
    @Test
    fun giftAndWrongAnswerDialogsShowTheirCloseOnTheLastTick() {
        val gift = GiftBigDialogFragment.newInstance(2.5f)
        gift.show(manager, "gift")
        manager.executePendingTransactions()
        assertEquals("+2.5元", gift.binding.tvAmount.text.toString())
        // the big gift dialog sits at the top of the screen: its window takes the gravity, not just its attributes
        assertEquals(Gravity.TOP, (gift.requireDialog().window!!.decorView.parent as ViewRootImpl).mWindowAttributes.gravity)
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        assertFalse(gift.binding.ivClose.isShown)
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        assertTrue(gift.binding.ivClose.isShown)

        val tips = PhraseWrongTipsDialog()
        val results = tips.load(manager, "tips").test()
        manager.executePendingTransactions()
        val binding = tips.requireBinding() as LibcommonFragmentPhraseWrongTipsDialogBinding
        assertFalse(binding.closeButton.isShown)
        clock.advanceTimeBy(3, TimeUnit.SECONDS)
        assertTrue(binding.closeButton.isShown)
        binding.dismissButton.performClick()
        manager.executePendingTransactions()
        results.assertValue(-2)
    }
}
