/*
 * Drives PhraseViewModel under Robolectric and checks two paths. The first test waits until the
 * view model publishes its selected source and checks the loaded counts. It then confirms that the
 * phrase page never arrives, because reading the phrase data throws SQLiteException. The second
 * test passes savePhrase a matching option, a different option and a null option. After each call
 * it reads the award type, the DAO's cache stats, the progress tally and the toast count. Both
 * tests start from loadedViewModel, so they proceed only once selectedLiveData is set or the wait
 * runs out.
 */
package app.phrase

import android.database.sqlite.SQLiteException
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.cache.model.PageInfo
import app.cache.model.PhraseOption
import app.phrase.data.PhraseRepository
import app.phrase.data.getPhraseData
import app.phrase.ui.counter.PhraseViewModel
import app.phrase.ui.counter.savePhrase
import com.mc.cpyr.lib_common.dialog.GameAwardType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

// PhraseViewModel loads the day's counts, then builds the 4x4 idiom page from the bundled phrase database;
// opening that database runs its hidden (empty) table SQL, which SQLite rejects: the quiz stops there.
@RunWith(RobolectricTestRunner::class)
class PhraseQuizTest {
    /**
     * Polls up to 100 times, idling the main looper and sleeping 20 ms between checks, so the wait
     * lasts about 2 s at most. If selectedLiveData is still null after that, the view model is
     * returned anyway and the caller's !! fails.
     */
    private fun loadedViewModel(): PhraseViewModel {
        val viewModel = PhraseViewModel()
        var tries = 0
        while (viewModel.selectedLiveData.value == null && tries++ < 100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel
    }

    @Test
    fun viewModelLoadsTheCountsAndStopsAtThePhraseDatabase() {
        val viewModel = loadedViewModel()
        val source = viewModel.selectedLiveData.value!!
        assertEquals(50, source.key.hits)
        assertEquals(0, source.counters.hits)
        // Gives the background phrase load time to fail before the looper is drained. The null
        // phraseLiveData and false isReady that follow then describe a finished attempt, not one
        // still running.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(viewModel.phraseLiveData.value)
        assertFalse(viewModel.isReady)
        assertThrows(SQLiteException::class.java) { runBlocking { PhraseRepository().getPhraseData() } }
    }

    @Test
    fun answersCountRightAndWrongAndAnEmptyChoiceIsRefused() {
        val viewModel = loadedViewModel()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val awards = mutableListOf<GameAwardType>()

        // An option whose text equals the page title earns GOLD, and the differing text on the
        // next call earns GIFTBAG.
        runBlocking { savePhrase(viewModel, PageInfo(title = "\u4e00"), PhraseOption(text = "\u4e00"), activity) }
        awards += viewModel.holderLazy.value.awardType
        runBlocking { savePhrase(viewModel, PageInfo(title = "\u4e00"), PhraseOption(text = "\u4e8c"), activity) }
        awards += viewModel.holderLazy.value.awardType
        assertEquals(listOf(GameAwardType.GOLD, GameAwardType.GIFTBAG), awards)

        val stats = viewModel.viewModel.phraseDao.stats
        assertEquals(listOf(2, 1, 1), listOf(stats.misses, stats.evictions, stats.size))
        val tally = viewModel.viewModel.phraseDao.progress
        assertEquals(listOf(2, 1), listOf(tally.hits, tally.misses))

        // A null option text is refused: the miss count stays at 2 and isReady stays false. The
        // toast count reads 3 after the three calls.
        runBlocking { savePhrase(viewModel, PageInfo(title = "\u4e00"), PhraseOption(text = null), activity) }
        assertEquals(2, viewModel.viewModel.phraseDao.stats.misses)
        assertFalse(viewModel.isReady)
        assertEquals(3, ShadowToast.shownToastCount())
    }
}
