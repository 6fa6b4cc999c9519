package app.security.impl

import kotlinx.coroutines.delay

/**
 * ARP 攻击检测：等待 300ms 后固定返回 true。
 */
class CheckArpAttack {
    suspend fun checkArpAttack(): Boolean {
        delay(300)
        return true
    }

}
