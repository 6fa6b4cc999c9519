/*
 * Runs UpdateHeaderCoroutine.update on the main dispatcher against a CleanHeaderView, then checks
 * what the header shows. The update waits about two seconds. update() therefore pumps the paused
 * Robolectric main looper in a real-time loop until the job completes. The loop stops after ten
 * seconds, so a stuck job fails the assertion instead of hanging the run.
 */
package app.ui.clean.header

import android.os.Looper.getMainLooper
import android.view.View
import app.home.menu.config.Category
import app.home.menu.config.ItemSlot
import app.home.menu.config.Playlist
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The clean header's delayed update grades the chat-app scan's junk groups after two seconds. */
@RunWith(RobolectricTestRunner::class)
class UpdateHeaderCoroutineTest {
    private var completed = 0
    /**
     * The completion callback only counts calls, so completed shows how many times the header
     * reported that grading finished.
     */
    private val header = CleanHeaderView(RuntimeEnvironment.getApplication(), 2) { completed++ }

    private fun update(vararg tracks: Category) {
        val job = CoroutineScope(Dispatchers.Main).launch {
            UpdateHeaderCoroutine(header, ItemSlot(102, Playlist(lastUpdated = 2048L, tracks = tracks.toList()))).update()
        }
        val until = System.currentTimeMillis() + 10_000
        while (!job.isCompleted && System.currentTimeMillis() < until) {
            shadowOf(getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(job.isCompleted)
    }

    @Test
    fun smallJunkGroupHidesTheActionAndCompletes() {
        update(Category(size = 2048L, type = 1))

        assertEquals(View.GONE, header.binding.actionText.visibility)
        assertEquals(1, completed)
        assertEquals(0f, header.binding.animationView.progress)
    }

    @Test
    fun groupsOfOtherTypesAreNotGraded() {
        // The same 2048-byte group with type 2 is skipped: the action text stays visible and no
        // completion is reported.
        update(Category(size = 2048L, type = 2))

        assertEquals(View.VISIBLE, header.binding.actionText.visibility)
        assertEquals(0, completed)
    }
}
