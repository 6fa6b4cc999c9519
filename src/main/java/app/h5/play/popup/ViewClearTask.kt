/*
 * Runnable that removes every child view of the given WebView, such as a layout placed by
 * PopupLayoutTask.
 */
package app.h5.play.popup

import android.webkit.WebView

class ViewClearTask constructor(private val webView: WebView) : Runnable {
    override fun run() {
        webView.removeAllViews()
    }
}
