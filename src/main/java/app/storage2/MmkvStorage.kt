/*
 * Exposes one lazily created, synchronized singleton wrapping the default MMKV instance.
 */
package app.storage2

import com.tencent.mmkv.MMKV

class MmkvStorage private constructor() {
    val mmkv: MMKV = MMKV.defaultMMKV()

    companion object {
        val instance by lazy { MmkvStorage() }
    }
}
