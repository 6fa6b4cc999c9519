package com.vellafen.sceneslib.ui.junkDetail

import com.vellafen.sceneslib.entity.JunkChildItem
import com.vellafen.sceneslib.entity.JunkTypeItem
import com.vellafen.sceneslib.ui.binder.JunkChildBinder
import com.vellafen.sceneslib.ui.binder.JunkTypeBinder

/** A heading opens or closes; its box picks or drops all its places. */
class JunkTypeListener(private val fragment: JunkDetailFragment) : JunkTypeBinder.Listener {

    override fun onExpand(item: JunkTypeItem) {
        item.expanded = !item.expanded
        fragment.mModel.updateJunkData()
    }

    override fun onCheck(item: JunkTypeItem) {
        item.checked = !item.checked
        item.children?.forEach { it.checked = item.checked }
        fragment.mModel.updateJunkData()
    }
}

/** A place's box picks or drops it; its heading is ticked while all its places are. */
class JunkChildListener(private val fragment: JunkDetailFragment) : JunkChildBinder.Listener {

    override fun onCheck(item: JunkChildItem) {
        item.checked = !item.checked
        item.parent.checked = item.parent.children?.all { it.checked } ?: false
        fragment.mModel.updateJunkData()
    }
}
