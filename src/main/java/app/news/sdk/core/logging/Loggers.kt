package app.news.sdk.core.logging

import logging.fragment.DefaultTag
import logging.impl.LogHelper

/** The news pages' debug log, written under the program's default tag. */
object Loggers {
    @JvmField
    val DEFAULT = NewsLogger(DefaultTag)

    class NewsLogger(private val helper: LogHelper) {
        fun d(source: String, message: String) = helper.debug(source, message)
    }
}
