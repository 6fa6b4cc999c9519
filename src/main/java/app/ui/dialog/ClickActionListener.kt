/*
 * A click listener that hands its stored WifiInfo to the callback on every click and ignores which
 * view was clicked.
 */
package app.ui.dialog

import android.view.View
import app.network.receiver.WifiInfo

/**
 * 点击事件监听器，持有请求对象
 */
class ClickActionListener(
    private val callback: (WifiInfo) -> Unit,
    private val request: WifiInfo
) : View.OnClickListener {
    override fun onClick(view: View) {
        callback(request)
    }
}
