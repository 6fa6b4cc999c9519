package app.boot.device

import android.util.SparseLongArray
import app.router.api.internal.service.RouterConfig as EsContentAdViewBinding

object TimeStamps : EsContentAdViewBinding {

    // Last update time in milliseconds, keyed by record id
    @JvmField
    val timestamps = SparseLongArray()
}
