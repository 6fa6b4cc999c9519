package app.boot.device

import android.util.SparseLongArray
import app.core.ui.base.events.EsContentAdViewBinding

object TimeStamps : EsContentAdViewBinding {

    // Last update time in milliseconds, keyed by record id
    @JvmField
    val timestamps = SparseLongArray()
}
