/*
 * A LinearLayout that logs each touch and consumes down, move, up, cancel and outside events
 * itself, passing any other action to the LinearLayout handling.
 */
package com.vellafen.gallery.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.LinearLayout
import codec.strings.StringDecoder as TextDecoder
import codec.strings.StringDecoder

class TouchLayout : LinearLayout {

    constructor(context: Context?) : super(context) {
    }
    constructor(context: Context?, attrs: AttributeSet): super(context, attrs) {
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event has a null action, so it reaches the else branch.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                Log.d(TextDecoder.decode(byteArrayOf(), 160), TextDecoder.decode(byteArrayOf(), 144))
            }
            MotionEvent.ACTION_MOVE -> {
                // The coordinates logged are the event's x and y within this view.
                Log.d(
                    TextDecoder.decode(byteArrayOf(), 64),
                    "${TextDecoder.decode(byteArrayOf(), 46)}${event.x}${TextDecoder.decode(byteArrayOf(), 211)}${event.y}"
                )
            }
            MotionEvent.ACTION_UP -> {
                Log.d(TextDecoder.decode(byteArrayOf(), 103), TextDecoder.decode(byteArrayOf(), 81))
            }
            MotionEvent.ACTION_CANCEL -> {
                Log.d(TextDecoder.decode(byteArrayOf(), 165), TextDecoder.decode(byteArrayOf(), 56))
            }
            MotionEvent.ACTION_OUTSIDE -> {
                Log.d(StringDecoder.decode(byteArrayOf(), 177), TextDecoder.decode(byteArrayOf(), 212))
            }
            else -> return super.onTouchEvent(event)
        }

        // Returning true for ACTION_DOWN claims the gesture, so the later move and up events are
        // delivered here too.
        return true
    }

    /**
     * Only forwards to the parent behaviour; overriding it changes nothing.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }
}
