package app.phrase.ui.counter

import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.cache.model.CacheEntry
import app.cache.model.PageInfo
import app.cache.model.PageRequest
import app.cache.model.PhraseOption
import app.base.ui.ApiViewModel
import app.base.di.AppComponentHolder
import app.phrase.data.PhraseRepository
import app.phrase.data.RewardDialogController
import com.mc.cpyr.lib_common.dialog.GameAwardType
import kotlinx.coroutines.delay

class PhraseViewModel : ApiViewModel(), RewardDialogController.AwardListener {

    /**
     * Volatile, so a write from any thread is visible to the coroutines in onAwardGiven, which
     * read it twice.
     */
    @Volatile
    var adEnabled = false

    var isReady = false
    private val modelLazy = lazy { PhraseRepository() }
    val viewModel: PhraseRepository get() = modelLazy.value
    val phraseLiveData = MutableLiveData<PageRequest>()
    val selectedLiveData = MutableLiveData<CacheEntry>()
    val messageLiveData = MutableLiveData<PageInfo>()
    val adStatusLiveData = MutableLiveData<Int>()
    val finishCounter = MutableLiveData(DEFAULT_VALUE)

    /**
     * 查找文本与当前标签相同的选项
     */
    fun findMatchingItem(): PhraseOption? {
        // Returns null both when no request has been loaded yet and when no child's text equals
        // the label; if several match, the first one wins.
        val phraseRequest = phraseLiveData.value
        if (phraseRequest == null) {
            Log.i(
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 113),
                ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 207)
            )
            return null
        }
        return phraseRequest.children.firstOrNull { it.text == phraseRequest.label }
    }

    val holderLazy = lazy {
        RewardDialogController().apply {
            listener = this@PhraseViewModel
        }
    }
    /**
     * The award handling runs in a launched coroutine, so the LiveData writes below happen there
     * rather than in this callback.
     */
    override fun onAwardGiven(amount: Float) {
        Log.i(
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 173),
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 54) + adEnabled +
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 127) + amount
        )
        launch {
            if (amount > 0) {
                // Code 1 means the award arrived while ads were enabled, and code 2 means they
                // were not. A code is posted only for a positive amount, and the 300 ms delay
                // follows it before any refresh.
                adStatusLiveData.value =
                    if (adEnabled) 1 else 2

                delay(300L)
            }

            if (adEnabled) {
                launch { refreshAdStatus(this@PhraseViewModel) } //刷新广告
                // Increments once per award handled while ads are enabled, and a null value counts
                // as 0. For example, starting from DEFAULT_VALUE, two such awards give 1 and then
                // 2.
                finishCounter.value = (finishCounter.value ?: 0) + 1
            }

        }
    }


    fun showToast(message: String) {
        Toast.makeText(AppComponentHolder.baseAppComponent.application(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onAward(amount: Float, index: Int, type: GameAwardType) {
        val tag = ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 186)
        val builder = StringBuilder()
        builder.append(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 173))
        builder.append(amount)
        o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.oooOOOO(byteArrayOf(), 101, builder, index)
        Log.i(tag, builder.append(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 216)).append(type).toString())
    }

    /**
     * Both loads start in separate coroutines at construction, before any observer attaches.
     * LiveData keeps the last value, so later observers still receive the results.
     */
    init {
        /**初始化加载**/
        launch { loadPhrases(this@PhraseViewModel) }
        /**刷新广告信息**/
        launch { refreshAdStatus(this@PhraseViewModel) }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
