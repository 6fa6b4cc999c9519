package com.common.ui.binding.adapter.view

import android.view.View

/** Binding adapters on a view's visibility, as the generated bindings call them. */
object VisibilityAdapters {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
