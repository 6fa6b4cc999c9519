/*
 * Closes the preview screen by finishing the held PreviewActivity whenever the attached view is
 * clicked.
 */
package app.gallery.ui

import android.view.View
import app.gallery.preview.PreviewActivity

/**
 * 预览关闭点击监听器。
 *
 * 点击后关闭预览页面。
 */
class CloseClickListener(
    private val activity: PreviewActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }
}
