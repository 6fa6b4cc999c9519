/*
 * A FeedItem holding Baidu CPU data, which must be set before any click, plus an optional callback
 * and a tag.
 */
package app.cpu.feed

import android.view.View
import app.chat.sync.FeedItem
import com.baidu.mobads.sdk.api.IBasicCPUData

class NativeClickAction : FeedItem() {

    lateinit var cpuData: IBasicCPUData
    var clickCallback: androidx.core.util.Consumer<View>? = null
    var clickTag: String = ""

    companion object
}
