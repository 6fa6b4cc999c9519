package base.ext.screen

import androidx.appcompat.app.AppCompatActivity

/** The lock-screen page's host: it keeps whether the page's ad is still pending. */
open class HostActivity : AppCompatActivity() {

    private var adPending = false

    fun setAdPending(pending: Boolean) {
        adPending = pending
    }

    /** The parameters its events are reported with; no line shows the page's own values. */
    fun getEventParams(type: Int): Map<String, String> = emptyMap()
}
