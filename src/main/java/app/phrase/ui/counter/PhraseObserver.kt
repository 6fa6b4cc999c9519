/*
 * Reacts to each PageRequest emission by filling two list adapters on a PhraseFragment, then
 * refreshing its counter and restarting its countdown. The first emission builds the adapters and
 * attaches them to the binding's pageList and answerList. Later emissions swap the items in place
 * and redraw.
 */
package app.phrase.ui.counter

import androidx.lifecycle.Observer
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import app.cache.model.PageRequest
import app.phrase.ui.select.adapter.PhraseAdapter
import app.phrase.ui.select.adapter.PhraseAnswerAdapter
import app.module.game.phrase.databinding.GamePhraseFragmentPhraseBinding as PhraseHostActivity
import kotlinx.coroutines.launch

class PhraseObserver<T>(val host: PhraseFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // The cast throws ClassCastException if the observed value is not a PageRequest.
        val value = t as PageRequest
        if (host.adapter == null) {
            host.adapter = PhraseAdapter(value.pages)
            (host.binding as PhraseHostActivity).pageList.adapter = host.adapter
        } else {
            host.adapter?.items = value.pages
            host.adapter?.notifyDataSetChanged()
        }
        if (host.answerAdapter == null) {
            host.answerAdapter = PhraseAnswerAdapter(value.children)
            (host.binding as PhraseHostActivity).answerList.adapter =
                host.answerAdapter
            host.answerAdapter?.listener = host.AnswerListener()
        } else {
            host.answerAdapter?.items = value.children
            host.answerAdapter?.notifyDataSetChanged()
        }
        host.updateCounter()
        // Cancelling the old job first keeps a single countdown running per fragment.
        host.job?.cancel()
        host.job = host.scope.launch {
            host.startCountDown()
        }
    }
}
