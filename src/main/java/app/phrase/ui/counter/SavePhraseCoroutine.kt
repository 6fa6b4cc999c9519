/*
 * Handles one chosen answer, which the phrase service validates first. Only on success are the
 * stats and tallies updated, saved through the DAO and re-emitted, and an award follows. On
 * failure a toast is shown instead, and either way isReady is cleared at the end.
 */
package app.phrase.ui.counter

import androidx.fragment.app.FragmentActivity
import com.mc.cpyr.lib_common.dialog.GameAwardType
import app.cache.model.PageInfo
import app.cache.model.PhraseOption
import app.game.core.common.dialog.util.PhraseUtils
import app.cache.probe.EventTracker
import codec.strings.StringDecoder

suspend fun savePhrase(
    viewModel: PhraseViewModel,
    page: PageInfo,
    option: PhraseOption,
    fragmentActivity: FragmentActivity
) {
    val isSuccess = viewModel.viewModel.phraseService
        .checkAnswer(page.title, option.text)
    if (isSuccess) {
        // The chosen option is right when its text equals the page title
        val isRight = page.title == option.text
        // Updates run only when a selected value exists. key.misses and counters.hits rise on
        // every checked answer, while the other fields rise only when the answer is right.
        viewModel.selectedLiveData.value?.apply {
            if (isRight) {
                key.evictions++
                key.size++
            }
            key.misses++
            viewModel.viewModel.phraseDao.insertStats(key)

            counters.hits++
            if (isRight) {
                counters.misses++
            }
            viewModel.viewModel.phraseDao.updateTally(counters)
            // Reassigning the same object makes LiveData notify its observers.
            viewModel.selectedLiveData.value = this
        }
        if (!isRight) {
            EventTracker.instance.logMessage(StringDecoder.decode(byteArrayOf(), 63))
        }
        viewModel.holderLazy.value.apply {
            val winCount = viewModel.selectedLiveData.value?.run {
                // For example, key.hits 5 and key.misses 3 give winCount 2. With no selected value
                // winCount is 0, so no gold is given.
                key.hits - key.misses
            } ?: 0
            val addGold =
                if (isRight && winCount > 0) PhraseUtils.instance.getAward() else 0F
            awardType = if (isRight) GameAwardType.GOLD else GameAwardType.GIFTBAG
            listener?.onAward(addGold, winCount, awardType)
            showAward(addGold, fragmentActivity)
        }
    } else {
        viewModel.showToast(StringDecoder.decode(byteArrayOf(), 134))
    }
    viewModel.isReady = false
}
