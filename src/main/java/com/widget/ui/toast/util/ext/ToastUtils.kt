/*
 * Shows a message as a short toast from any context.
 */
package com.widget.ui.toast.util.ext

import android.content.Context
import android.widget.Toast

object ToastUtils {
    fun show(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
