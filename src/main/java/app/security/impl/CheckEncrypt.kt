/*
 * Suspends for one second, then judges the stored WifiInfo by its securityType alone.
 */
package app.security.impl

import app.network.receiver.WifiInfo
import kotlinx.coroutines.delay

/**
 * 加密方式检测：等待 1 秒后，securityType() 为 1 时返回 false，否则返回 true。
 */
class CheckEncrypt(private val result: WifiInfo?) {
    suspend fun checkEncrypt(): Boolean {
        delay(1000)
        // A null WifiInfo counts as passing and yields true.
        return !(result != null && result.securityType == 1)
    }

}
