/*
 * Handles each value emitted by a timer stream. When the value matches, it raises the host
 * loader's retry count and refresh interval, then looks up tab 25. If that tab is visible, it
 * starts a new load on the main dispatcher. The host keeps only the newest launched job.
 */
package ads.loader.timer

import codec.strings.StringDecoder as StringCodec
import codec.strings.TextBuilder as ValueMatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.functions.Consumer
import codec.strings.StringDecoder as TextCodec

internal class BooleanConsumer<T : Any>(private val host: AdLoader<*>) : Consumer<T> {

    override fun accept(o: T) {
        val matched = ValueMatcher.matches(byteArrayOf(), 234, o as Boolean?)
        if (matched) {
            val instance = host
            android.util.Log.d(StringCodec.decode(byteArrayOf(), 183), StringCodec.decode(byteArrayOf(), 200))

            // The interval grows by one hour for each match. After the second match it is 2 ×
            // 3,600,000 = 7,200,000 ms.
            instance.retryCount += 1
            instance.refreshInterval = (3600L * 1000) * instance.retryCount.toLong()

            val tab = app.news.tabs.FeatureRegistry.getINSTANCE().getTab(25)
            // If tab 25 is missing, no load is scheduled, but the counter and interval have
            // already been raised.
            if (tab == null) {
                instance.logger.warn(TextCodec.decode(byteArrayOf(), 70))
                return
            }

            android.util.Log.d(StringCodec.decode(byteArrayOf(), 26), TextCodec.decode(byteArrayOf(), 204) + tab)

            // Cancelling before reassigning stops an earlier pending load from running alongside
            // the new one.
            instance.job?.cancel()
            instance.job = GlobalScope.launch(Dispatchers.Main) {
                if (tab.checkVisible(null)) {
                    val request = instance.createRequest(null)
                    instance.loadAsync(request)
                }
            }
        }
    }
}
