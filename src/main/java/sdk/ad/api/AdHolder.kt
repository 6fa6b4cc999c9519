/*
 * Holds one process-wide AdProvider slot. The first registerIfAbsent fills it, and later calls
 * return false.
 */
package sdk.ad.api

import java.util.concurrent.atomic.AtomicReference

object AdHolder {

    val current = AtomicReference<AdProvider?>()

    /** 注册广告实现；已存在则不覆盖 */
    fun registerIfAbsent(provider: AdProvider): Boolean = current.compareAndSet(null, provider)
}
