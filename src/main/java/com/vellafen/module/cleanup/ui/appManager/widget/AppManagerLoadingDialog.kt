/*
 * A loading dialog with a rotating icon: the rotation is built as a field, the layout is set in
 * init, and cancel or dismiss stop the rotation and clear it from the icon.
 */
package com.vellafen.module.cleanup.ui.appManager.widget

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import app.modules.cleanup.main.R

class AppManagerLoadingDialog(context: Context) :
    Dialog(context, R.style.LoadingDialogTheme) {

    val loadingIcon: ImageView
    /**
     * Pivots on the icon's centre, one full turn per second at constant speed, repeating forever.
     */
    val rotateAnimation = RotateAnimation(
        0f,
        360f,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f
    ).apply {

        duration = 1000
        repeatCount = -1
        interpolator = LinearInterpolator()
        repeatMode = RotateAnimation.RESTART
    }

    init {
        setContentView(R.layout.cleanup_app_manager_dialog_loading)

        // The cast fails if the layout's iv_loading view is missing or not an ImageView.
        loadingIcon = findViewById<View>(R.id.iv_loading)
            .let {
                it as ImageView
            }
    }

    override fun cancel() {
        super.cancel()

        rotateAnimation.cancel()
        loadingIcon.clearAnimation()
    }

    override fun dismiss() {
        super.dismiss()

        rotateAnimation.cancel()
        loadingIcon.clearAnimation()
    }
}
