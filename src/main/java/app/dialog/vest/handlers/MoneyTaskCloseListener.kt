/*
 * Records a tracking event when the money-task dialog's close button is clicked, then calls
 * dismiss; unlike the ad path, no result code is set.
 */
package app.dialog.vest.handlers

import android.view.View
import app.cache.probe.EventTracker
import codec.strings.StringDecoder
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog

/**
 * 获取收益弹窗类 - 关闭监听器
 */
class MoneyTaskCloseListener(
    private val dialog: MoneyTaskDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        EventTracker.instance.track(
            StringDecoder.decode(
                byteArrayOf(), 52
            )
        )

        dialog.dismiss()
    }
}
