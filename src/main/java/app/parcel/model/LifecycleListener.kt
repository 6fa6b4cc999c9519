package app.parcel.model

import ad.slot.info.AdSlotInfo
import android.content.Context

/** Hears a news page's life: its ads shown, hidden and refreshed, its articles opened and closed. */
interface LifecycleListener {
    fun onShow(context: Context, slotInfo: AdSlotInfo)

    fun onHide(context: Context, slotInfo: AdSlotInfo)

    fun onAttach(context: Context, message: PushMessage)

    fun onDetach(context: Context, message: PushMessage)

    fun onRefresh(context: Context, slotInfo: AdSlotInfo)

    fun onPause()

    fun onVisibilityChanged(visible: Boolean)

    fun onCreate()

    fun onDestroy()

    fun onResume()
}
