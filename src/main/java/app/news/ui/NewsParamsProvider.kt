/*
 * Keeps one NewsListener per view model and builds widget params around it. Every params object
 * made here reports to that same listener.
 */
package app.news.ui

import app.base.ui.ApiViewModel
import com.bytedance.sdk.dp.DPWidgetNewsParams
import codec.strings.StringDecoder as TextDecoder

class NewsParamsProvider : ApiViewModel() {

    @JvmField
    val listener = NewsListener()

    fun createNewsParams(): DPWidgetNewsParams {
        val newParams = DPWidgetNewsParams.obtain()
        newParams.allowDetailShowLock(true)
        // Each call gets a fresh params object, but all of them share the single listener.
        newParams.listener(listener)
        return newParams
    }

    companion object {
        // Decoded once when the class loads; the result is not kept.
        init {
            TextDecoder.decode(byteArrayOf(), 231)
        }
    }
}
