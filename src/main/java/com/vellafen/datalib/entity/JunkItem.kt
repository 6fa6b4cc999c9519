package com.vellafen.datalib.entity

/** One junk file: its kind ([type]), the place it was found in ([location]) and its size. */
class JunkItem(val type: Int, val location: String?, val size: Long)
