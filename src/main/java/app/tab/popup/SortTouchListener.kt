/*
 * Closes the sort popup when a touch lands outside it; returning false never consumes the event.
 */
package app.tab.popup

import android.view.MotionEvent
import android.view.View
import com.vellafen.module.widget.SortPopWindow

class SortTouchListener(private val popup: SortPopWindow) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            popup.dismiss()
        }
        return false
    }
}
