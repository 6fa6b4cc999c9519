package com.ui.common.util.ext.context

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity behind this context, unwrapping context wrappers; null for a context outside any activity. */
fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
