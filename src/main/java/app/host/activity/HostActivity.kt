package app.host.activity

import androidx.appcompat.app.AppCompatActivity

/** The lock-screen page's host: it keeps whether the page's ad is still pending. */
open class HostActivity : AppCompatActivity() {

    private var adPending = false

    fun setAdPending(pending: Boolean) {
        adPending = pending
    }
}
