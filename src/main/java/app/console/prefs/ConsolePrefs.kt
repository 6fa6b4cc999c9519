package app.console.prefs

import com.tencent.mmkv.MMKV

class ConsolePrefs private constructor(private val kv: MMKV) {

    /** When the app was last opened (0 when never recorded); the daily check compares today with it. */
    fun getLastTime(): Long = kv.decodeLong(KEY_LAST_TIME, 0L)

    companion object {
        const val KEY_LAST_TIME = "console_last_time"

        private val shared by lazy { ConsolePrefs(MMKV.defaultMMKV()) }

        @JvmStatic
        fun getInstance(): ConsolePrefs = shared
    }
}
