package app.pay.wx.storage

import com.tencent.mmkv.MMKV

/**
 * 数值仓库
 */

class KvStore private constructor() {
    private val kv: MMKV = MMKV.defaultMMKV()

    companion object {
        private val instance by lazy { KvStore() }
    }
}
