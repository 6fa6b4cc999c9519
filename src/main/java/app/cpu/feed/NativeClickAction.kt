package app.cpu.feed

import android.view.View
import app.ads.sdk.chat.sync.FeedItem
import com.baidu.mobads.sdk.api.IBasicCPUData

class NativeClickAction : FeedItem() {

    lateinit var cpuData: IBasicCPUData
    var clickCallback: ooOoOo00.oo0O00o0.oo0OO00.oooO0oO<View>? = null
    var clickTag: String = ""

    companion object
}
