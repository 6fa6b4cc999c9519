/*
 * The dialog is built on the first perform and reused after that; perform shows it unless the
 * activity is finishing or the dialog is already up.
 */
package com.vellafen.baselib.view.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.ui.callback.Action

/** The pages' loading dialog: [perform] shows it (once). */
class DefaultLoadDialog(private val activity: Activity) : Action {

    private val dialog: AlertDialog by lazy { AlertDialog.Builder(activity).setCancelable(false).create() }

    override fun perform() {
        if (!activity.isFinishing && !dialog.isShowing) dialog.show()
    }
}
