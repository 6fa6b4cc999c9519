package com.vellafen.datalib.entity

import android.graphics.drawable.Drawable

/** A found batch of junk: [title] is the place it was found in, [list] the files there, [size] their total. */
class JunkGroup(
    val type: Int,
    val name: String?,
    val title: String?,
    val description: String?,
    var size: Long,
    val extra: Any?,
    var list: MutableList<JunkItem>?
) {
    /** The place's icon and its labelled value, where the scan gave them (the place row shows them). */
    var icon: Drawable? = null
    var keyValue: Map.Entry<String, String>? = null
}
