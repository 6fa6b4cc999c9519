package app.base.logging.ext

import logging.fragment.DefaultTag
import logging.impl.LogHelper

/** Logs a user event (what happened, on which page) under the program's default tag. */
fun LogHelper.Companion.logEvent(event: String, detail: String) = DefaultTag.info(event, detail)
