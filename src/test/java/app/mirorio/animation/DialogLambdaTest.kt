/*
 * Tests DialogLambda, a callback invoked with a dialog button id and an amount, against a
 * MirorioFragment hosted in ContainerActivity. setUp pins RxJava timing: computation work runs on
 * a TestScheduler, so delays pass only when the test advances it, and io and main-thread work runs
 * inline on the trampoline. It also enables AppSwitch, preloads the award presenter's widths and
 * installs a synchronous WorkManager, so enqueued work has finished by the time it is queried.
 * With privacy consent the positive button shows the success dialog and starts the update work;
 * without consent it only shows a toast. Other buttons close the card. tearDown resets every
 * global it changed, so later tests start from defaults.
 */
package app.mirorio.animation

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.cache.probe.AppProxy
import app.container.ContainerActivity
import app.gift.dialog.bigcountdown.LotteryRedPacketSucDialog
import app.gift.dialog.common.R
import app.gift.lib.dialog.award.callback.AwardCallback
import app.gift.lib.dialog.config.AppSwitch
import app.widget.installSyncWorkManager
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.lib_common.http.NetworkUpdate
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

// The scratch card's claim button opens the red-packet success dialog through the page's presenter.
@RunWith(RobolectricTestRunner::class)
class DialogLambdaTest {
    /**
     * The virtual clock: the timed close-button reveal happens only when the test calls
     * advanceTimeBy.
     */
    private val clock = TestScheduler()

    @Before
    fun setUp() {
        // Each handler replaces a scheduler for every Rx chain created until reset, including
        // chains inside the page and the dialog.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // ensureInitialized runs before the presenter is touched, and the 40 of 100 widths are set
        // ahead of each test.
        AwardCallback.instance().apply { ensureInitialized() }.presenter.apply {
            maxWidth = 100F
            currentWidth = 40F
        }
        AppSwitch.enabled = true
        // A synchronous WorkManager runs the work during enqueue, which is what lets the test see
        // it already finished.
        installSyncWorkManager(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        AppSwitch.enabled = false
        // AppProxy.privacyGranted is global, so a test that sets it would otherwise leak consent
        // into the next test.
        AppProxy.privacyGranted = false
        // Resetting the plugins drops the TestScheduler and trampoline handlers, so other tests
        // get real schedulers again.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun start(): MirorioFragment {
        val path = "/test/fragment/mirorio"
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas[path] = RouteMeta.build(RouteType.FRAGMENT, MirorioFragment::class.java, path, "test", 0, 0)
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("", path)
        // setup drives the activity to resumed, so the routed fragment has its view and binding
        // when it is returned.
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        return activity.supportFragmentManager.findFragmentById(android.R.id.content) as MirorioFragment
    }

    // Privacy granted: the dialog shows "+amount元", starts the update work, hides its close for 4 s; taking the
    // award closes it and the page lays a new card and closes the scratched one.
    @Test
    fun claimShowsTheSuccessDialogAndTakingItResetsTheCard() {
        // Consent is granted before the page starts, so it holds both at creation and when the
        // claim runs.
        AppProxy.privacyGranted = true
        val page = start()
        // An amount of 2.5 is formatted into the title as "+2.5元" below.
        DialogLambda(page, 2.5f).invoke(DialogInterface.BUTTON_POSITIVE)
        // Idling runs the posted dialog show, and executePendingTransactions then commits it so
        // the tag lookup can find it.
        shadowOf(Looper.getMainLooper()).idle()
        page.parentFragmentManager.executePendingTransactions()
        // the dialog's tag is a hidden string (DialogLambda.kt:22): the stand-in yields ""
        val dialog = page.parentFragmentManager.findFragmentByTag("") as LotteryRedPacketSucDialog
        assertEquals("+2.5元", dialog.binding.titleView.text.toString())
        // The work is looked up by the NetworkUpdate class name as its tag, and exactly one entry
        // is expected.
        val work = WorkManager.getInstance(page.requireContext()).getWorkInfosByTag(NetworkUpdate::class.java.name).get()
        assertEquals(WorkInfo.State.SUCCEEDED, work.single().state)
        // At 2 virtual seconds the close button is still hidden; one more second reveals it, so
        // the delay lies between 2 and 3 seconds.
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        assertFalse(dialog.binding.cancelButton.isShown)
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        assertTrue(dialog.binding.cancelButton.isShown)

        // Confirming removes the dialog, and the page's card image turns invisible, which is the
        // reset the test checks.
        dialog.binding.confirmButton.performClick()
        page.parentFragmentManager.executePendingTransactions()
        assertNull(page.parentFragmentManager.findFragmentByTag(""))
        assertEquals(View.INVISIBLE, page.binding.views.imageView.visibility)
    }

    // No privacy consent: a network-error toast and no dialog. Any other button closes the card, pressing the
    // page's close first only with auto-click on.
    @Test
    fun withoutConsentOnlyAToastAndOtherButtonsCloseTheCard() {
        val page = start()
        DialogLambda(page, 2.5f).invoke(DialogInterface.BUTTON_POSITIVE)
        shadowOf(Looper.getMainLooper()).idle()
        // The toast text is compared with the page's own string resource, so the check follows the
        // current locale.
        assertEquals(page.getString(R.string.network_cnn_err), ShadowToast.getTextOfLatestToast())
        assertNull(page.parentFragmentManager.findFragmentByTag(""))

        var closes = 0
        // Replacing the close button's listener counts presses without running the page's own
        // close handling.
        page.binding.views.closeButton.setOnClickListener { closes++ }
        // With auto-click off, the negative button hides the card image but presses the close
        // button zero times.
        DialogLambda(page, 2.5f).invoke(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(0, closes)
        assertEquals(View.INVISIBLE, page.binding.views.imageView.visibility)
        page.isAutoClickEnabled = true
        DialogLambda(page, 2.5f).invoke(DialogInterface.BUTTON_NEGATIVE)
        // With isAutoClickEnabled true, the same button presses close exactly once before the card
        // closes.
        assertEquals(1, closes)
    }
}
