package com.vellafen.datalib.entity

/** A found batch of junk: [title] is the place it was found in, [list] the files there, [size] their total. */
class JunkGroup(
    val type: Int,
    val name: String?,
    val title: String?,
    val description: String?,
    var size: Long,
    val extra: Any?,
    var list: MutableList<JunkItem>?
)
