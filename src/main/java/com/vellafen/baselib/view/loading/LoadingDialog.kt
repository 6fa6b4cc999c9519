/*
 * Shows a modal loading dialog, sized to its content and centred, built from an inflated layout
 * whose text line shows the stored message. A message may be set before the dialog is created.
 * onCreate applies it once the text view exists.
 */
package com.vellafen.baselib.view.loading

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import app.lockscreen.ResIds as AdCardsBinding
import com.lsyandroiddc.cqgctsalloy.uu.R.style as AppFileInfo
import com.lsyandroiddc.cqgctsalloy.uu.R.layout as BaseDialogFragment

class LoadingDialog(context: Context) : Dialog(context, AppFileInfo.BaseLoadingDialog) {

    @JvmField
    var message: String? = null

    @JvmField
    var loadingText: TextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window attributes are changed in place so the dialog window wraps its content and sits
        // centred on screen.
        window?.attributes?.apply {
            this.height = WindowManager.LayoutParams.WRAP_CONTENT
            this.width = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }
        val view: View = View.inflate(context, BaseDialogFragment.base_progress_loading, null)
        this.loadingText = view.findViewById(AdCardsBinding.loading_text_tv)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER
        setContentView(view, layoutParams)
        // Re-applies any message stored before onCreate, because earlier setMessage calls only
        // saved it while loadingText was still null.
        setMessage(message)
    }

    fun setMessage(message: String?) {
        this.message = message
        loadingText?.let {
            // A null or empty message hides the label with GONE, so it takes no room in the
            // layout.
            if (!TextUtils.isEmpty(message)) {
                it.text = message
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }
}
