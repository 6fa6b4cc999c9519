package com.mc.cpyr.lib_common.base

/** A message a view model hands to its page. */
data class MessageEvent(val message: String)
