package com.tz.gg.pipe

/** An ad step refused or failed, with the code that tells which. */
class AdsException(val code: Int, message: String) : Exception(message)
