package com.toolkit.android.component.activity.scope

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/** The lifecycle scope a page is made in: its activity's, when the context is one. */
object ActivityScopes {
    @JvmStatic
    fun of(context: Context?): LifecycleOwner? = context as? LifecycleOwner
}
