package app.ad.consumers

import app.cache.probe.EventTracker
import app.flow.handler.FlowStep
import codec.strings.StringDecoder
import com.google.gson.Gson

/**
 * What [ProgressReporter] asks of the ad-load watch: its log tag, the JSON writer for the step it hands on,
 * the report of how far the wait got (the step's values with the half-seconds waited and whether the ad was ready),
 * and the reset when the watch ends. The tag, event name and value keys are hidden strings (empty here).
 */
object AdLoadTracker {
    val tag: String = StringDecoder.readString()
    val gsonLazy: Lazy<Gson> = lazy { Gson() }
    var watching: String? = null
        private set

    fun reportEvent(taskId: String, task: FlowStep, progress: Int, ready: Boolean) {
        watching = taskId
        val params = task.params().toMutableMap()
        params[StringDecoder.readString()] = progress.toString()
        params[StringDecoder.readString()] = ready.toString()
        EventTracker.dispatchEvent(StringDecoder.readString(), params)
    }

    fun reset() {
        watching = null
    }
}
