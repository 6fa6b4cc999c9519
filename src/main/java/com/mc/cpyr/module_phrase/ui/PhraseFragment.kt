/*
 * Drives the idiom page through PhraseViewModel. initLayout lays out two 4-column grids and
 * observes the page, the counts and item changes, using observer objects that receive this
 * fragment. A choice goes through AnswerListener, which cancels the countdown held in job, marks
 * the chosen option, fills the blank cell and saves the answer in the view model's scope.
 * startCountDown marks a hint after five seconds unless it is cancelled first.
 */
package com.mc.cpyr.module_phrase.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.cache.model.PageRequest
import app.cache.model.PhraseOption
import app.common.lib.core.ui.base.PhraseHost
import app.module.game.phrase.databinding.GamePhraseFragmentPhraseBinding
import app.phrase.ui.counter.CountColorObserver
import app.phrase.ui.counter.ItemChangeObserver
import app.phrase.ui.counter.PhraseObserver
import app.phrase.ui.counter.PhraseToolbarListener
import app.phrase.ui.counter.PhraseViewModel
import app.phrase.ui.counter.savePhrase
import app.phrase.ui.select.adapter.PhraseAdapter
import app.phrase.ui.select.adapter.PhraseAnswerAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/** The idiom quiz page: a 4x4 idiom grid with one blank cell and four choices under it. */
class PhraseFragment : PhraseHost<GamePhraseFragmentPhraseBinding>() {

    /**
     * ViewModelProvider(this) scopes the view model to the fragment, so it outlives the fragment's
     * view.
     */
    val viewModel: PhraseViewModel by lazy { ViewModelProvider(this)[PhraseViewModel::class.java] }
    var adapter: PhraseAdapter? = null
    var answerAdapter: PhraseAnswerAdapter? = null
    var job: Job? = null
    var maxAmount = 0
    /**
     * A single instance serves both the live-data observation and the direct call in
     * updateCounter.
     */
    private val countObserver by lazy { CountColorObserver<Any?>(this) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        GamePhraseFragmentPhraseBinding.inflate(inflater, container, false)

    override fun initLayout() {
        binding.toolbar.listener = PhraseToolbarListener(this)
        binding.pageList.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.answerList.layoutManager = GridLayoutManager(requireContext(), 4)
        viewModel.phraseLiveData.observe(viewLifecycleOwner, PhraseObserver<PageRequest>(this))
        viewModel.selectedLiveData.observe(viewLifecycleOwner, countObserver)
        viewModel.messageLiveData.observe(viewLifecycleOwner, ItemChangeObserver<Any?>(this))
    }

    /** Shows the day's counts again for the new page. */
    fun updateCounter() {
        // Nothing is redrawn while selectedLiveData has no value.
        viewModel.selectedLiveData.value?.let { countObserver.onChanged(it) }
    }

    /** When no choice is taken in time, the matching choice is marked as a hint. */
    suspend fun startCountDown() {
        // If the coroutine running this is cancelled, delay throws CancellationException and no
        // hint is marked.
        delay(HINT_DELAY_MS)
        val option = viewModel.findMatchingItem() ?: return
        option.flag = true
        answerAdapter?.notifyItemChanged(option.index)
    }

    /** A choice fills the grid's blank cell, then the answer is checked and counted. */
    inner class AnswerListener : PhraseAnswerAdapter.OnItemClickListener {
        override fun onItemClick(view: View, position: Int, data: PhraseOption?) {
            if (data == null || !viewModel.isReady) return
            val page = adapter?.items?.firstOrNull { it.enabled } ?: return
            job?.cancel()
            // The identity check leaves flag true only on the picked option, which also clears any
            // hint mark.
            answerAdapter?.items?.forEach { it.flag = it === data }
            answerAdapter?.notifyDataSetChanged()
            page.tag = data.text
            viewModel.messageLiveData.value = page
            // The activity is read before launching, so the coroutine keeps it even if the
            // fragment detaches first.
            val activity = requireActivity()
            viewModel.launch { savePhrase(viewModel, page, data, activity) }
        }
    }

    companion object {
        const val HINT_DELAY_MS = 5000L
    }
}
