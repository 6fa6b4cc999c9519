/*
 * Dims a button to 0.8 alpha while it is pressed or selected. Each state change sets alpha
 * outright, so the latest change wins.
 */
package com.vellafen.baselib.view.selector

import android.content.Context
import androidx.appcompat.widget.AppCompatButton

class SelectorButton(context: Context) : AppCompatButton(context, null, 0) {

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        alpha = if (pressed) 0.8f else 1.0f
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        alpha = if (selected) 0.8f else 1.0f
    }

}
