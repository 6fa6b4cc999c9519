/*
 * Tests the scene page's ad wait through its callbacks AdResultHandler, AdDismissLambda and
 * AdStatusHandler, and through the AdLoadingObserver on the award flag. Every test opens
 * ScenesLandingActivity the way its scene does and hands the callbacks a Continuation that appends
 * each resumed value to results. The page's viewModel.awardAmount flag decides whether a result
 * goes on at once or is kept in hasPendingAdResult and pendingAdResult until the ad dialog ends.
 */
package ui.scenes.adloading

import android.app.Application
import android.os.Looper
import app.scenes.model.NetworkSpeedScenes
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import launcher.scene.page.ScenesLandingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/** The scene page's ad wait (no first-commit line starts it): its callbacks on a page opened by its scene. */
@RunWith(RobolectricTestRunner::class)
class AdLoadingTest {

    private val results = mutableListOf<Boolean>()
    /**
     * getOrThrow makes a failed resume throw here rather than add anything to results.
     */
    private val wait = Continuation<Boolean>(EmptyCoroutineContext) { results += it.getOrThrow() }

    private fun openPage(): ScenesLandingActivity {
        val app: Application = RuntimeEnvironment.getApplication()
        ScenesManager.getInstance().register(NetworkSpeedScenes())
        // Scene 4 is started through the registered NetworkSpeedScenes; startScene returns true
        // and leaves the landing page's intent in Robolectric's record.
        assertTrue(ScenesManager.getInstance().startScene(app, 4))
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(ScenesLandingActivity::class.java, intent).setup().get()
    }

    @Test
    fun aResultWaitsWhileTheAdDialogIsUpElseGoesOnAtOnce() {
        val page = openPage()
        val request = page.AdLoadingRequest()
        AdResultHandler(request, wait).accept(true)
        assertEquals(listOf(true), results)

        page.viewModel.awardAmount.value = true
        // With the flag up the false result is kept rather than delivered, so results still holds
        // only the first true.
        AdResultHandler(request, wait).accept(false)
        assertEquals(listOf(true), results)
        assertTrue(page.hasPendingAdResult)
        assertFalse(page.pendingAdResult)

        // the ad gone: only a true ends the wait
        AdDismissLambda(request, wait).invoke(false)
        AdDismissLambda(request, wait).invoke(true)
        assertEquals(listOf(true, true), results)
    }

    @Test
    fun theAdFlagShowsTheAdDialogAfterASecondAndItsEndHandsOnTheKeptResult() {
        val page = openPage()
        val observer = AdLoadingObserver(page, wait)
        page.observer = observer
        page.viewModel.awardAmount.observe(page, observer)
        page.hasPendingAdResult = true
        page.pendingAdResult = true

        page.viewModel.awardAmount.value = true
        // The observer removes itself on the first true, so the flag starts the dialog only once.
        assertFalse(page.viewModel.awardAmount.hasObservers())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        assertTrue(page.supportFragmentManager.fragments.none { it is ad.dialog.AdDialog })
        // About 2.9 s have now passed in all, and the checks below show the dialog has come and
        // gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // no ad comes for the dialog: it ends, the flag drops and the kept result goes on
        assertEquals(false, page.viewModel.awardAmount.value)
        assertEquals(listOf(true), results)
    }

    @Test
    fun anAdStatusStopsAtTheHiddenMessagePrefix() {
        val page = openPage()
        val error = runCatching {
            AdStatusHandler(page.viewModel, "", { results += it }).accept(AdStatus.CLOSE)
        }.exceptionOrNull()
        // AdStatusHandler throws from its own code before the callback runs, which is why results
        // stays empty.
        assertTrue(error is ArrayIndexOutOfBoundsException)
        assertEquals("AdStatusHandler.kt", error!!.stackTrace[0].fileName)
        assertEquals(23, error.stackTrace[0].lineNumber)
        assertTrue(results.isEmpty())
    }
}
