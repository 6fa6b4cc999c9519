/*
 * Drives EnvelopeTestViewModel under Robolectric the way its page does. Each test seeds ranks,
 * startTime and testCount, calls testItem for each index and then polls the progress LiveData
 * until it reaches a target percent. The view model comes from a real FragmentActivity through
 * ViewModelProvider, and its posted work is delivered on the main looper, which waitForProgress
 * pumps by hand. After the run the checks read back the progress, the ranks list and each item's
 * count and rank.
 */
package app.scenes.envelopetest

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.model.RankedItem
import com.app.scenes.ui.scenes.model.envelopetest.EnvelopeTestViewModel
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The envelope page's latency test (scene 19), driven as EnvelopeTestFragment drives it; hosts are the page's
 *  hidden ones ("") or loopback. */
@RunWith(RobolectricTestRunner::class)
class EnvelopeTestViewModelTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val viewModel = ViewModelProvider(activity).get(EnvelopeTestViewModel::class.java)

    /**
     * Polls for at most 10 seconds. Each round runs main-looper tasks due within 10 ms of shadow
     * time, then sleeps 20 ms of real time so background pings can post their results. On timeout
     * it returns without failing, and the assertions after it report the miss.
     */
    private fun waitForProgress(percent: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.progress.value != percent && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @Test
    fun pageRunPingsEveryItemAndMarksHiddenHostsAsFailed() {
        val items = ArrayList<RankedItem>().apply { repeat(5) { add(RankedItem(it, "", "", -1)) } }
        viewModel.ranks.setValue(items)
        viewModel.startTime = System.currentTimeMillis()
        // testCount matches the number of items handed to testItem, so with five items the run is
        // expected to end at exactly 100.
        viewModel.testCount = items.size
        items.indices.forEach { viewModel.testItem(items, it) }
        waitForProgress(100)
        assertEquals(100, viewModel.progress.value)
        assertEquals(items, viewModel.ranks.value)
        items.forEach {
            assertEquals(2, it.count)
            assertEquals(-1, it.rank)
        }
    }

    @Test
    fun retryOfOneItemRestartsTheProgressForThatItemOnly() {
        val items = listOf(RankedItem(0, "a", "127.0.0.1", -1), RankedItem(1, "b", "127.0.0.1", -1))
        viewModel.testCount = 2
        viewModel.testItem(items, 0)
        waitForProgress(50)
        // testCount drops to 1 before the retry, so the single retried item alone is expected to
        // carry progress from 50 to 100.
        viewModel.testCount = 1
        viewModel.testItem(items.toMutableList(), 1)
        waitForProgress(100)
        assertEquals(100, viewModel.progress.value)
        assertEquals(2, items[1].count)
    }
}
