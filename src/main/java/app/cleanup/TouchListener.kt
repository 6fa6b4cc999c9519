package app.cleanup

import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener

object TouchListener : OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        v.setVisibility(View.INVISIBLE)
        return false
    }
}
