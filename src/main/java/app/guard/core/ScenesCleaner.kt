/*
 * Detaches the observers from every scene held by ScenesManager, either at once or only when a
 * stored timestamp is more than four hours old.
 */
package app.guard.core

import android.util.Log
import codec.strings.StringDecoder as StringCodec
import app.scenes.guide.BaseScene as ScenesHandler
import app.storage2.MmkvStorage
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import codec.strings.StringDecoder as TextDecoder

class ScenesCleaner {
    fun clearAll() {
        val scenesMapTemp = ScenesManager.instance.scenesMap()
        Log.d(
            TextDecoder.decode(byteArrayOf(), 227),
            StringCodec.decode(byteArrayOf(), 246) + scenesMapTemp.size
        )
        // Each map value is cast to ScenesHandler before addObserver(null), so a value of any
        // other type throws ClassCastException and ends the loop.
        scenesMapTemp.forEach {
            (it.value as ScenesHandler).addObserver(null)
        }
    }
    /**
     * With isClear false the time check is skipped and everything is cleared; with isClear true
     * and four hours or less elapsed, nothing happens.
     */
    fun clearIfNeeded(isClear:Boolean) {
        if (isClear) {
            // Read as a millisecond timestamp; when the key is absent the default 0 makes the
            // elapsed time the whole current epoch time, so that check clears.
            val interval = MmkvStorage.instance.mmkv
                .decodeLong(StringCodec.decode(byteArrayOf(), 16), 0)
            // Four hours in milliseconds
            val fourHoursMillis = 4 * 60 * 60 * 1000
            // 当前时间
            val currentTime = System.currentTimeMillis()
            // 判断是否超过四小时
            if (currentTime - interval > fourHoursMillis) {
                clearAll()
                return
            }
        }else{
            clearAll()
        }
    }
    companion object {
        // Lazy-initialized singleton instance.
        val instance: ScenesCleaner by lazy { ScenesCleaner() }

        init {
            // The decoded value is not used
            TextDecoder.decode(byteArrayOf(), 94)
        }
    }
}
