/*
 * Opens the hotspot scene the way the app does: it registers scene 15, starts it and builds the
 * landing activity from the recorded intent. Once setup fails at the expected point, it takes the
 * WifiApFragment that is already attached. The two observers are then driven by hand with
 * DataResult values. The list observer works against the page's adapter. The write-settings
 * observer works against a continuation that records each Boolean it is resumed with.
 */
package app.ui.scenes.header

import android.app.AppOpsManager
import android.app.Application
import android.os.Process
import app.model.TypedRecord
import app.scenes.model.WifiApScenes
import com.base.lib.core.arch.livedata.DataResult
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.vellafen.sceneslib.ui.scenes.model.ap.WifiApFragment
import launcher.scene.page.ScenesLandingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/** The hotspot page's list and write-settings observers, on the page as the scene opens it (to its hidden tip colour). */
@RunWith(RobolectricTestRunner::class)
class WifiApObserversTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun unregister() {
        (ScenesManager.getInstance().getSceneList() as MutableMap).keys.remove(15)
    }

    private fun page(): WifiApFragment {
        ScenesManager.getInstance().register(WifiApScenes())
        ScenesManager.getInstance().startScene(app, 15)
        val controller = Robolectric.buildActivity(ScenesLandingActivity::class.java, shadowOf(app).nextStartedActivity)
        // setup() throws partway through, but the fragment is already in the manager by then, so
        // single() finds exactly one WifiApFragment.
        assertThrows(StringIndexOutOfBoundsException::class.java) { controller.setup() }
        return controller.get().supportFragmentManager.fragments.filterIsInstance<WifiApFragment>().single()
    }

    @Test
    fun listObserverPutsAnArrivedListInThePageListAndWaitsOutLoadsAndErrors() {
        val page = page()
        val observer = WifiApListObserver<DataResult<List<Any>>>(WifiApListOwner(page))
        val list = listOf<Any>(TypedRecord(0, "a"), TypedRecord(3, "b"))
        observer.onChanged(DataResult.Success(list))
        assertEquals(list, page.adapter.items)
        // Loading and Error leave the adapter holding the earlier list; only Success replaces it.
        observer.onChanged(DataResult.Loading(emptyList()))
        observer.onChanged(DataResult.Error())
        assertEquals(list, page.adapter.items)
    }

    @Test
    fun writeSettingsObserverAnswersGrantedAsIsElseAsksTheSystemAndAnErrorAnswersNotGranted() {
        val answers = mutableListOf<Boolean>()
        // The continuation collects every value it is resumed with, so answers shows how often the
        // observer resumed it and with what.
        val continuation = Continuation<Boolean>(EmptyCoroutineContext) { answers += it.getOrThrow() }
        val observer = WriteSettingsObserver<DataResult<Boolean>>(WifiApListOwner(page()), continuation)
        observer.onChanged(DataResult.Loading(false))
        assertEquals(emptyList<Boolean>(), answers)
        observer.onChanged(DataResult.Error())
        assertEquals(listOf(false), answers)
        answers.clear()
        // Success(true) is passed on as true without asking the system, which gives the first
        // entry of the expected list.
        observer.onChanged(DataResult.Success(true))
        // not granted: the system's own answer, first as Robolectric gives it (allowed), then with the app op refused
        observer.onChanged(DataResult.Success(false))
        // Setting OPSTR_WRITE_SETTINGS to MODE_ERRORED for this uid and package makes the next
        // system check report not granted. That gives the final false.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        observer.onChanged(DataResult.Success(false))
        assertEquals(listOf(true, true, false), answers)
    }
}
