package com.toolkit.util.core.log

import sdk.logging.ErrorLogger

/** Debug lines of the game pages, through the program's logger. */
object LogUtil {
    fun log(message: String) = ErrorLogger.tag("LogUtil").d(message)
}
