/*
 * Casts each status update to AdStatus and routes four statuses to empty hooks that subclasses
 * override.
 */
package ad.slot.info

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import shared.lifecycle.LiveDataObserver

open class AdStatusObserver : LiveDataObserver<Any?> {
    override fun onChanged(status: Any?) {
        val adStatus = status as AdStatus? ?: return
        // Dispatch on the status ordinal
        when (adStatus.ordinal) {
            7 -> handleStatus7()
            4 -> handleStatus4()
            6 -> handleStatus6()
            3 -> handleStatus3()
            else -> {

            }
        }
    }

    open fun handleStatus7() {}

    open fun handleStatus3() {}

    open fun handleStatus6() {}

    open fun handleStatus4() {}
}
