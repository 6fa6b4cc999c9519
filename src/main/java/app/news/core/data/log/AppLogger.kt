package app.news.core.data.log

import logging.impl.LogHelper

/** The news pages' log call, handed on to the tagged logger. */
object AppLogger {
    @JvmStatic
    fun log(helper: LogHelper, source: String, message: String, throwable: Throwable?, mask: Int, marker: Any?) =
        LogHelper.log(helper, source, message, throwable, mask, marker)
}
