package app.cleanup

import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener

object TouchListener : OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        // hidden while touched, shown again when the touch ends (in touch mode no focus change shows it)
        v.setVisibility(if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) View.VISIBLE else View.INVISIBLE)
        return false
    }
}
