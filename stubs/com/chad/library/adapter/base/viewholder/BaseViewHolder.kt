// Stands in for BaseRecyclerViewAdapterHelper's view holder (see BaseQuickAdapter): sets a child view's text,
// background, image and enabled state by id, each call handing the holder back.
package com.chad.library.adapter.base.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun <V : View> getView(@IdRes viewId: Int): V = itemView.findViewById(viewId)

    fun setText(@IdRes viewId: Int, value: CharSequence?): BaseViewHolder = apply {
        getView<TextView>(viewId).text = value
    }

    fun setBackgroundResource(@IdRes viewId: Int, @DrawableRes resId: Int): BaseViewHolder = apply {
        getView<View>(viewId).setBackgroundResource(resId)
    }

    fun setImageResource(@IdRes viewId: Int, @DrawableRes resId: Int): BaseViewHolder = apply {
        getView<ImageView>(viewId).setImageResource(resId)
    }

    fun setEnabled(@IdRes viewId: Int, enabled: Boolean): BaseViewHolder = apply {
        getView<View>(viewId).isEnabled = enabled
    }
}
