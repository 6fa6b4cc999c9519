/*
 * On click, records one event via EventTracker and another via EventReporter, then shows the
 * screen's sheet under a tag.
 */
package app.gallery.ui

import android.view.View
import app.tracking.report.EventReporter
import app.storage.EventTracker
import app.web.title.SelectionManager

class ShowSheetClickListener(val activity : SelectionManager ) : View.OnClickListener {
    override fun onClick(v: View?) {
        val event =  ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 40)
        EventTracker.trackEventDirect(event)
        EventReporter.track(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 59))
        // When sheet is null nothing is shown, but both events have already been sent.
        activity.sheet?.show(activity.supportFragmentManager, o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 250))
    }
}
