/*
 * These pass a source tag and a message to the given LogHelper at info or error level.
 */
package app.core.common.sdk.util

import logging.impl.LogHelper

fun logInfo(helper: LogHelper, source: String, message: String) = helper.info(source, message)

fun logError(helper: LogHelper, source: String, message: String) = helper.error(source, message)
