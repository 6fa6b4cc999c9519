package com.vellafen.sceneslib.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.storage.util.FileUtils
import com.drakeet.multitype.ItemViewBinder
import com.vellafen.sceneslib.entity.JunkChildItem

/** A place row under a heading: where the junk lies and its size, with the box that picks it for cleaning. */
class JunkChildBinder : ItemViewBinder<JunkChildItem, JunkChildBinder.Holder>() {

    fun interface Listener {
        fun onCheck(item: JunkChildItem)
    }

    var listener: Listener? = null

    class Holder(val box: CheckBox) : RecyclerView.ViewHolder(box)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = Holder(CheckBox(parent.context))

    override fun onBindViewHolder(holder: Holder, item: JunkChildItem) {
        holder.box.text = "${item.junkGroup.title} ${FileUtils.formatSize(item.junkGroup.size)}"
        holder.box.isChecked = item.checked
        holder.box.setOnClickListener { listener?.onCheck(item) }
    }
}
