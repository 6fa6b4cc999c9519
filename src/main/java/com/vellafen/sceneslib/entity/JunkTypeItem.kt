package com.vellafen.sceneslib.entity

/** A heading row of the junk detail list: one kind of junk, over the places ([children]) it was found in. */
class JunkTypeItem(val title: String, val size: Long, var expanded: Boolean, var checked: Boolean) {
    var children: MutableList<JunkChildItem>? = null

    // The heading row shows the kind's size under this name.
    val createdAt: Long
        get() = size
}
