/*
 * Implements all ten LifecycleListener callbacks as expression bodies that return Unit, so a
 * registered instance takes every show, hide, attach, detach, refresh, visibility and lifecycle
 * call and changes nothing.
 */
package app.fragment.safe

import ad.slot.info.AdSlotInfo
import android.content.Context
import app.parcel.model.LifecycleListener
import app.parcel.model.PushMessage

/** The news-page listener the start-up registers beside [ConnectingFragment]; no line shows its bodies. */
class ActivityCallbacks : LifecycleListener {
    /**
     * The context and slot info passed in are never read.
     */
    override fun onShow(context: Context, slotInfo: AdSlotInfo) = Unit
    override fun onHide(context: Context, slotInfo: AdSlotInfo) = Unit
    override fun onAttach(context: Context, message: PushMessage) = Unit
    override fun onDetach(context: Context, message: PushMessage) = Unit
    override fun onRefresh(context: Context, slotInfo: AdSlotInfo) = Unit
    override fun onPause() = Unit
    override fun onVisibilityChanged(visible: Boolean) = Unit
    override fun onCreate() = Unit
    override fun onDestroy() = Unit
    override fun onResume() = Unit
}
