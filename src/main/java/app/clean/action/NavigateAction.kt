/*
 * Opens a detail screen for a tapped item. It stores the item's extras in a shared in-memory
 * holder under a decoded key, then routes to a decoded path with the item type and the fragment's
 * clean mode as int extras. Finally it sends an analytics event chosen by item type, labelled by
 * clean mode.
 */
package app.clean.action

import app.common.data.store.memory.holder.ContentHolder
import analytics.Analytics
import codec.strings.StringDecoder
import app.net.model.PayInfo
import com.vellafen.module.tx.TxCleanFragment
import com.alibaba.android.arouter.launcher.ARouter
import codec.strings.StringDecoder as TextDecoder

class NavigateAction(private val fragment: TxCleanFragment) : (PayInfo) -> Unit {
    override fun invoke(it: PayInfo) {
        // extras!! throws a NullPointerException when the item has no extras, so nothing is routed
        // or reported in that case.
        ContentHolder.obtain().put(TextDecoder.decode(byteArrayOf(), 45), it.extras!!)

        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 54))
            .withInt(TextDecoder.decode(byteArrayOf(), 209), it.type)
            .withInt(StringDecoder.decode(byteArrayOf(), 34), fragment.cleanMode)
            .navigation()
        // Report the opened item type together with the current clean mode
        when (it.type) {
            // All three branches pick the label the same way: modes 2 and 4 each get their own
            // label, and any other mode gets the default one.
            2 -> Analytics.sendEvent(TextDecoder.decode(byteArrayOf(), 39), when (fragment.cleanMode) {
                2 -> StringDecoder.decode(byteArrayOf(), 162)
                4 -> StringDecoder.decode(byteArrayOf(), 241)
                else -> StringDecoder.decode(byteArrayOf(), 116)
            })
            3 -> Analytics.sendEvent(TextDecoder.decode(byteArrayOf(), 218), when (fragment.cleanMode) {
                2 -> StringDecoder.decode(byteArrayOf(), 162)
                4 -> StringDecoder.decode(byteArrayOf(), 241)
                else -> StringDecoder.decode(byteArrayOf(), 116)
            })
            // Any item type other than 2, 3 or 4 is still routed but sends no event.
            4 -> Analytics.sendEvent(StringDecoder.decode(byteArrayOf(), 215), when (fragment.cleanMode) {
                2 -> StringDecoder.decode(byteArrayOf(), 162)
                4 -> StringDecoder.decode(byteArrayOf(), 241)
                else -> StringDecoder.decode(byteArrayOf(), 116)
            })
        }
    }
}
