package com.vellafen.sceneslib.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.storage.util.FileUtils
import com.drakeet.multitype.ItemViewBinder
import com.vellafen.sceneslib.entity.JunkTypeItem

/** A heading row: kind and size; tapping the text opens or closes its places, the box picks all of them. */
class JunkTypeBinder : ItemViewBinder<JunkTypeItem, JunkTypeBinder.Holder>() {

    interface Listener {
        fun onExpand(item: JunkTypeItem)
        fun onCheck(item: JunkTypeItem)
    }

    var listener: Listener? = null

    class Holder(row: LinearLayout, val title: TextView, val box: CheckBox) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val row = LinearLayout(parent.context)
        val title = TextView(parent.context)
        val box = CheckBox(parent.context)
        row.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(box)
        return Holder(row, title, box)
    }

    override fun onBindViewHolder(holder: Holder, item: JunkTypeItem) {
        holder.title.text = item.title + " " + FileUtils.formatSize(item.size)
        holder.title.setOnClickListener { listener?.onExpand(item) }
        holder.box.isChecked = item.checked
        holder.box.setOnClickListener { listener?.onCheck(item) }
    }
}
