package com.vellafen.sceneslib.ui.junkDetail

import android.view.View
import app.core.ui.list.listener.ItemClickListener
import com.vellafen.sceneslib.R
import com.vellafen.sceneslib.entity.JunkChildItem
import com.vellafen.sceneslib.entity.JunkTypeItem

/** A heading's box picks or drops all its places; a tap elsewhere on the heading opens or closes it. */
class JunkTypeListener(private val fragment: JunkDetailFragment) : ItemClickListener<JunkTypeItem> {

    override fun onItemClick(view: View, position: Int, item: JunkTypeItem) {
        if (view.id == R.id.icon) {
            item.checked = !item.checked
            item.children?.forEach { it.checked = item.checked }
        } else {
            item.expanded = !item.expanded
        }
        fragment.mModel.updateJunkData()
    }
}

/** A place's box picks or drops it; its heading is ticked while all its places are. */
class JunkChildListener(private val fragment: JunkDetailFragment) : ItemClickListener<JunkChildItem> {

    override fun onItemClick(view: View, position: Int, item: JunkChildItem) {
        item.checked = !item.checked
        item.parent.checked = item.parent.children?.all { it.checked } ?: false
        fragment.mModel.updateJunkData()
    }
}
