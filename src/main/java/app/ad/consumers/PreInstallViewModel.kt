/*
 * Holds the state of one pre-install flow step for its scene pages and ad consumers. flowStep,
 * pageTab and currentScene are lateinit, so they must be assigned before any method that reads
 * them. Results are posted to resultData, which awaitResult polls with a timeout and readyState
 * exposes. reportOpenUrl classifies a URL open and hands it to UrlOpenReporter.
 * executeMissionTasks walks the page tab's header items in a coroutine and publishes the summary,
 * the task list and per-index changes so observers can redraw single rows.
 */
package app.ad.consumers

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import app.ad.args.PreInstallArgs
import app.ad.log.SystemProperties2
import app.ad.report.UrlOpenReporter
import app.core.recycler.BaseViewModel
import app.common.browser.helper.DefaultBrowserHelper
import app.common.browser.resolver.UrlTypeResolver
import app.home.menu.config.Resource
import app.flow.handler.FlowStep
import common.livedata.CashLiveData
import androidx.lifecycle.viewModelScope
import app.cache.data.NamedAction
import app.news.tabs.PageTab
import kotlinx.coroutines.launch
import codec.strings.StringDecoder as StringCipher
import codec.strings.StringDecoder

class PreInstallViewModel : BaseViewModel() {

    val listData = CashLiveData<List<Any>>()
    val indexData = CashLiveData<Int>()
    val resultData = CashLiveData<Resource<Boolean>>()
    /**
     * Only finishActivity sets this; compareAndSet leaves it true on every later call.
     */
    val finished = AtomicBoolean(false)

    lateinit var flowStep: FlowStep
    lateinit var args: PreInstallArgs

    companion object {
        // Masked with a chained xor over the preceding bytes.
        @JvmField
        val TAG: String = run {
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (124 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }

        // The tag the ad consumers log under.
        val awardAmount: String get() = TAG
    }

    fun paramsWith(value: String): Map<String, String> {
        // toMutableMap builds a new map, so adding the key below leaves the step's own params
        // unchanged; an existing entry under that key is overwritten.
        val map = flowStep.params().toMutableMap()
        map[StringDecoder.decode(byteArrayOf(), 76)] = value
        return map
    }

    fun finishActivity(activity: FragmentActivity) {
        finished.compareAndSet(false, true)
        activity.finish()
    }

    // Polls every 100 ms until a result has been posted or the timeout elapses.
    suspend fun awaitResult(timeoutMillis: Long): Boolean {
        val logger = SystemProperties2.instance()
        val message = StringBuilder().append(TAG).append(' ')
        val bytes = byteArrayOf()
        for (index in 22 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (0x8C xor bytes[0].toInt()).toByte()
        logger.log(message.append(String(bytes, Charsets.UTF_8)).append(timeoutMillis).toString())
        // withTimeoutOrNull gives null if the timeout passes first, and the elvis below turns that
        // into false; e.g. 250 ms with no result checks at about 0, 100 and 200 ms, then returns
        // false, and a zero or negative timeout returns false at once.
        val result = withTimeoutOrNull(timeoutMillis) {
            while (resultData.currentValue() == null) {
                delay(100)
            }
            true
        }
        return result ?: false
    }

    /**
     * Reports the open with three labels: whether the default browser handles the URL, the
     * resolved URL type, and whether the activity is resumed. It returns the default-browser check
     * so the caller can branch on it.
     */
    fun reportOpenUrl(activity: FragmentActivity, url: String): Boolean {
        val isDefaultBrowser = DefaultBrowserHelper.instance().isDefaultBrowser(url)
        val notAD = flowStep.notAd
        val defaultBrowser = if (isDefaultBrowser) {
            StringDecoder.decode(byteArrayOf(), 91)
        } else {
            StringCipher.decode(byteArrayOf(), 179)
        }
        // A null resolver result or a null type both fall back to the fixed label.
        val result = UrlTypeResolver.instance().resolve(url)?.type ?: StringDecoder.decode(byteArrayOf(), 182)
        // Only RESUMED takes the first label; STARTED or any earlier state takes the other.
        val mEngage = if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
            StringDecoder.decode(byteArrayOf(), 120)
        } else {
            StringCipher.decode(byteArrayOf(), 103)
        }
        UrlOpenReporter.report(notAD, defaultBrowser, url, result, mEngage)
        return isDefaultBrowser
    }

    fun hasMainText(): Boolean {
        // Null and empty text both count as absent.
        return !flowStep.mainText.isNullOrEmpty()
    }

    fun hasExtraText(): Boolean {
        return !flowStep.extraText.isNullOrEmpty()
    }

    fun stepParams(): Map<String, String> {
        return flowStep.params()
    }

    // What the scene pages ask of it (no line above shows these): the step's event values, the scene shown,
    // the popup section behind the page, its steps as a task list, and the dialog that hosts the page.
    lateinit var pageTab: PageTab
    lateinit var currentScene: PreInstallScene
    lateinit var dialogController: DialogController
    val eventParams: Map<String, String> get() = stepParams()
    val params: Map<String, String> get() = stepParams()
    val summary = CashLiveData<CharSequence>()
    val taskList = CashLiveData<List<NamedAction>>()
    val itemChange = CashLiveData<Int>()

    fun eventParams(): Map<String, String> = eventParams
    // What the ad consumers ask of it: the event values with the ad's message, the slot's extra and the ad state.
    fun eventParamsWithMessage(message: String): Map<String, String> = paramsWith(message)
    /**
     * Pairs the log tag with the step's source.
     */
    fun slotParams(): Pair<String, String> = Pair(TAG, flowStep.from)
    /**
     * The same instance as resultData, not a copy.
     */
    val readyState: CashLiveData<Resource<Boolean>> get() = resultData
    fun scene(): PreInstallScene = currentScene
    fun currentScene(): PreInstallScene = currentScene
    fun timing(): PreInstallScene.Timing = currentScene.timing

    // Runs the section's steps one after another, each marked running (2) then done (3), then calls back.
    fun executeMissionTasks(onDone: Runnable) {
        val header = pageTab.getHeader()
        // A null header gives an empty summary and no tasks, so onDone still runs, right after
        // launch.
        val tasks = header?.items.orEmpty()
        summary.update(header?.title.orEmpty())
        taskList.update(tasks)
        // Runs in viewModelScope, so clearing the view model cancels the loop and onDone then
        // never runs.
        viewModelScope.launch {
            // Each block finishes before the next step starts, and itemChange emits the index
            // twice per step: once for running and once for the outcome.
            tasks.forEachIndexed { index, task ->
                task.state = 2
                itemChange.update(index)
                // A block returning true marks the step 3, and false marks it 1.
                task.state = if (task.block()) 3 else 1
                itemChange.update(index)
            }
            onDone.run()
        }
    }

    /**
     * Lets the page close its hosting dialog; as a fun interface it can be given as a lambda.
     */
    fun interface DialogController {
        fun dismiss()
    }
}
