package com.vellafen.sceneslib.entity

import com.vellafen.datalib.entity.JunkGroup

/** A row under a heading: the junk of one kind found in one place, picked for cleaning while [checked]. */
class JunkChildItem(var checked: Boolean, val junkGroup: JunkGroup, val parent: JunkTypeItem) {
    // The place row reads its group under this name.
    val source: JunkGroup
        get() = junkGroup
}
