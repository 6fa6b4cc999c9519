/*
 * Top-level shortcut that sends a message to ErrorLogger's error call.
 */
package app.base.log

import sdk.logging.ErrorLogger

fun logError(message: String) = ErrorLogger.error(message)
