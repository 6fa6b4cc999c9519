/*
 * Sends debug messages to AppLog under the fixed tag DebugLog.
 */
package analytics

import app.log.AppLog

object DebugLog {

    fun log(msg: String) {
        AppLog.logDebug("DebugLog", msg)
    }
}
