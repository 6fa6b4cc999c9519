package com.mc.cpyr.module_phrase.ui

import android.content.Intent
import android.os.Looper
import app.cache.model.PageInfo
import app.cache.model.PageRequest
import app.cache.model.PhraseOption
import app.container.ContainerActivity
import app.reward.model.RewardInfo
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The idiom quiz page in the container activity. Its view model loads the day's counts; the counter line's
// colour is a hidden string (CountColorObserver.kt:25, Color.parseColor("") throws): the first counts stop there
// (and leave the counts' LiveData mid-dispatch, so later counts reach no observer), and so does each new page's
// counter. The idiom page cannot come from the bundled database (PhraseQuizTest): the tests hand the view model a
// page as GetPhraseDataCoroutine builds it.
@RunWith(RobolectricTestRunner::class)
class PhraseFragmentTest {

    private fun start(): PhraseFragment {
        val path = "/test/fragment/phrase"
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas[path] = RouteMeta.build(RouteType.FRAGMENT, PhraseFragment::class.java, path, "test", 0, 0)
        }
        // the host's route extra is a hidden string: the hook stand-in yields ""
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("", path)
        val controller = Robolectric.buildActivity(ContainerActivity::class.java, intent)
        // the first counts may reach the counter while the page starts: its hidden colour stops them there
        runCatching { controller.setup() }
        val page = controller.get().supportFragmentManager.findFragmentById(android.R.id.content) as PhraseFragment
        var tries = 0
        while (page.viewModel.selectedLiveData.value == null && tries++ < 100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return page
    }

    private fun quizPage(): PageRequest {
        val topic = RewardInfo(0, "", "\u4e00", "\u4e8c", "\u4e09", "\u56db", null)
        val cells = MutableList(16) { PageInfo(title = null) }
        cells[5] = PageInfo(title = "\u4e8c", enabled = true)
        val choices = mutableListOf("\u4e94", "\u4e8c", "\u516d", "\u4e03").map { PhraseOption(text = it) }.toMutableList()
        return PageRequest(1, 1, topic, topic, "\u4e8c", cells, choices)
    }

    @Test
    fun aPageFillsTheGridAndChoicesThenStopsAtTheCountersHiddenColour() {
        val page = start()
        assertEquals(50, page.viewModel.selectedLiveData.value!!.key.hits)
        val stop = assertThrows(StringIndexOutOfBoundsException::class.java) { page.viewModel.phraseLiveData.value = quizPage() }
        assertTrue(stop.stackTrace.any { it.className.startsWith(CountColorObserverName) })
        assertEquals(16, page.binding.pageList.adapter!!.itemCount)
        assertEquals(4, page.binding.answerList.adapter!!.itemCount)
        assertEquals("", page.binding.countText.text.toString())
    }

    // A choice fills the blank cell and is checked by SavePhraseCoroutine: a right one counts and wins gold, then
    // the page takes no choice until it is ready again; a wrong one counts only and gives the gift-bag dialog.
    @Test
    fun aRightAndAWrongChoiceAreCountedAndFillTheBlankCell() {
        val page = start()
        page.viewModel.phraseLiveData.runCatching { value = quizPage() }
        page.viewModel.isReady = true
        val choices = page.answerAdapter!!.items!!
        val listener = page.answerAdapter!!.listener!!
        val blank = page.adapter!!.items!![5]

        listener.onItemClick(page.binding.answerList, 1, choices[1])
        assertEquals("\u4e8c", blank.tag)
        assertEquals(listOf(false, true, false, false), choices.map { it.flag })
        assertEquals(GameAwardType.GOLD, page.viewModel.holderLazy.value.awardType)
        listener.onItemClick(page.binding.answerList, 0, choices[0])
        assertEquals("\u4e8c", blank.tag)

        page.viewModel.isReady = true
        listener.onItemClick(page.binding.answerList, 0, choices[0])
        assertEquals("\u4e94", blank.tag)
        assertEquals(GameAwardType.GIFTBAG, page.viewModel.holderLazy.value.awardType)
        val stats = page.viewModel.viewModel.phraseDao.stats
        assertEquals(listOf(2, 1, 1), listOf(stats.misses, stats.evictions, stats.size))
        val tally = page.viewModel.viewModel.phraseDao.progress
        assertEquals(listOf(2, 1), listOf(tally.hits, tally.misses))
    }

    // The header's back button (ToolbarBackClickListener) reaches the page's toolbar listener, which closes the page.
    @Test
    fun theHeadersBackButtonClosesThePage() {
        val page = start()
        page.binding.toolbar.backButton.performClick()
        assertTrue(page.requireActivity().isFinishing)
    }

    private companion object {
        const val CountColorObserverName = "app.phrase.ui.counter.CountColorObserver"
    }
}
