/*
 * Lazily created singleton exposing the default MMKV instance, so MMKV must be initialized before
 * first access.
 */
package app.pay.wx.storage

import com.tencent.mmkv.MMKV

/**
 * 数值仓库
 */

class KvStore private constructor() {
    val mmkv: MMKV = MMKV.defaultMMKV()

    companion object {
        val instance by lazy { KvStore() }
    }
}
