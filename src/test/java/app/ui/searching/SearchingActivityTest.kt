/*
 * Checks SearchingActivity's hot-word list, keyword search and back handling. Hot words are seeded
 * straight into the ds_cache shared preferences, so no server answer is needed. A search shows
 * SearchResultFragment in android.R.id.content with the keyword in its arguments, and resultPage
 * reads that slot back. The hot words show up only after several looper passes, so waitFor polls
 * the main looper.
 */
package app.ui.searching

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.base.lib.core.data.cache.DSCache
import app.quavilor.search.viewmodel.SearchViewModel
import com.vellafen.module.quavilor.ui.search.SearchResultFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SearchingActivityTest {

    // The cache key is a hidden string (""), and so is the hot-word server's address: words come from the cache.
    private fun seedHotwords(count: Int, age: Long = 0L) {
        // Builds a JSON array of count objects labelled from 1; count 2 gives
        // [{"label":"word1"},{"label":"word2"}], and count 0 gives [].
        val json = (1..count).joinToString(",", "[", "]") { "{\"label\":\"word$it\"}" }
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("ds_cache", 0)
        // #time holds the write time minus age, so age = 2 hours makes the entry two hours old;
        // commit writes synchronously, so the activity sees the entry at setup.
        prefs.edit().putString("", json).putLong("#time", System.currentTimeMillis() - age).commit()
    }

    /**
     * Idles up to 100 times with 50 ms sleeps, about five seconds in all, and returns as soon as
     * done holds. On timeout it returns silently, leaving the assertion that follows to fail.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * Null when the content container holds nothing, or something other than a results page.
     */
    private fun resultPage(activity: SearchingActivity) =
        activity.supportFragmentManager.findFragmentById(android.R.id.content) as? SearchResultFragment

    @Test
    fun showsTheFirstTenHotWordsAndATapOpensTheirResults() {
        seedHotwords(12)
        val activity = Robolectric.buildActivity(SearchingActivity::class.java).setup().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.hotwordsRecycler)
        waitFor { (recycler.adapter?.itemCount ?: 0) > 0 }
        // Twelve words were seeded, but only the first ten are shown.
        assertEquals(10, recycler.adapter!!.itemCount)

        // Measure and layout must run before findViewHolderForAdapterPosition can return a bound
        // holder.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 1920)
        // Position 2 is the third word, word3, because labels start at 1.
        val chip = recycler.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.keywordText)
        assertEquals("word3", chip.text.toString())
        chip.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("word3", resultPage(activity)!!.requireArguments().getString("keyword"))
    }

    @Test
    fun theTypedKeywordIsTrimmedABlankOneSearchesNothingAndBackReturnsToTheSearch() {
        seedHotwords(0)
        val activity = Robolectric.buildActivity(SearchingActivity::class.java).setup().get()
        val input = activity.findViewById<EditText>(R.id.searchInput)

        input.setText("   ")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
        // A keyword of only spaces trims to blank, so no results page is added.
        assertTrue(resultPage(activity) == null)

        input.setText("  wifi ")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("wifi", resultPage(activity)!!.requireArguments().getString("keyword"))

        // back from the results (what their page calls) shows the search page; its own back button closes
        activity.popFragmentOrFinish()
        shadowOf(Looper.getMainLooper()).idle()
        // With a results page on top, popFragmentOrFinish removes it and the activity stays open.
        assertTrue(resultPage(activity) == null && !activity.isFinishing)
        activity.findViewById<View>(R.id.backButton).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anHourOldCacheIsStillServedWhenTheRefreshFails() {
        seedHotwords(3, age = TimeUnit.HOURS.toMillis(2))
        // fetchHotwords is called on a fresh view model, outside any activity.
        val words = runBlocking { SearchViewModel().fetchHotwords() }
        assertEquals(listOf("word1", "word2", "word3"), words.map { it.keyword })
        // the failed refresh leaves the old entry as it was
        assertTrue(DSCache.instance.get("")!!.time < System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1))
    }
}
