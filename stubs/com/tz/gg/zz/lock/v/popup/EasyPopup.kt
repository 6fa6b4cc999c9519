// Stands in for EasyPopup (a PopupWindow helper library that the program carries under this package; not served):
// the members the charging screen calls, over a plain PopupWindow.
package com.tz.gg.zz.lock.v.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

class EasyPopup {

    interface OnViewListener {
        fun initViews(view: View, popup: EasyPopup)
    }

    private var contentView: View? = null
    private var focusAndOutside = false
    private var viewListener: OnViewListener? = null
    private var dismissListener: PopupWindow.OnDismissListener? = null
    private var window: PopupWindow? = null

    /** The library dims the window behind the popup when set; no dimming here (the caller turns it off). */
    fun setBackgroundDimEnable(enable: Boolean) {
    }

    fun setContentView(context: Context, layoutId: Int) {
        contentView = LayoutInflater.from(context).inflate(layoutId, null)
    }

    fun setFocusAndOutsideEnable(enable: Boolean) {
        focusAndOutside = enable
    }

    fun setOnViewListener(listener: OnViewListener) {
        viewListener = listener
    }

    fun setOnDismissListener(listener: PopupWindow.OnDismissListener) {
        dismissListener = listener
    }

    fun apply() {
        val view = contentView ?: return
        window = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
            it.isFocusable = focusAndOutside
            it.isOutsideTouchable = focusAndOutside
            it.setBackgroundDrawable(ColorDrawable(0))
            it.setOnDismissListener(dismissListener)
        }
        viewListener?.initViews(view, this)
    }

    val isShowing: Boolean get() = window?.isShowing == true

    /** [verticalGravity] 1 above the anchor, else below; [horizontalGravity] is the library's, centred here. */
    fun showAtAnchorView(anchor: View, verticalGravity: Int, horizontalGravity: Int) {
        val popup = window ?: return
        val view = popup.contentView
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val x = (anchor.width - view.measuredWidth) / 2
        val y = if (verticalGravity == 1) -(anchor.height + view.measuredHeight) else 0
        popup.showAsDropDown(anchor, x, y)
    }

    fun dismiss() {
        window?.dismiss()
    }
}
