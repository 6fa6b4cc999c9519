/*
 * Waits one second, then returns NetworkProbe.isDnsConsistent as the check result.
 */
package app.security.impl

import app.shell.NetworkProbe
import kotlinx.coroutines.delay

suspend fun checkDnsStateLambda(): Boolean {
    delay(1000L)
    return NetworkProbe.isDnsConsistent
}
