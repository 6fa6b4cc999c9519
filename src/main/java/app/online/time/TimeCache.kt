package app.online.time

import app.base.data.local.prefs.work.WorkPrefs
import common.livedata.CashLiveData
import codec.strings.StringDecoder as TextDecoder

/**
 * Puts a long from the work preferences, read once at initialization, into a live-data holder.
 * currentValue returns 0 when the holder has no value.
 */
object TimeCache {

    val holder = CashLiveData(WorkPrefs.getLong(TextDecoder.decode(byteArrayOf(), 95), 0L))

    fun currentValue(): Long = holder.current() ?: 0L
}
