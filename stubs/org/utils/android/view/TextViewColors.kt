// Stands in for the view helper library's setTextColorRes (not served): sets a text view's colour from a resource.
package org.utils.android.view

import android.widget.TextView
import androidx.core.content.ContextCompat

fun setTextColorRes(view: TextView, colorRes: Int) = view.setTextColor(ContextCompat.getColor(view.context, colorRes))
