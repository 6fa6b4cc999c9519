package ad.popup

import android.util.Log

/** The news-card popup's log: [obf] hands out the logger its listeners write to. */
object PopupLog {

    fun obf(): PopupLog = this

    fun loge(message: String) {
        Log.e("PopupLog", message)
    }
}
