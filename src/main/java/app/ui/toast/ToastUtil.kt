/*
 * Shows short, centered toasts whose content is a TextView inflated from a layout, using the app
 * context. showToast needs a thread with a Looper, while postToast forwards to it through a
 * Handler on the main looper.
 */
package app.ui.toast

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import app.ui.R
import app.ui.base.util.getAppContext
import kit.core.util.CoroutineLaunchers.CoroutineHelpers

object ToastUtil {
    val instance: ToastUtil get() = this

    /**
     * Created on first use and bound to the main looper, so posted work runs on the main thread.
     */
    private val mainHandler: Handler by CoroutineHelpers.createLazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * 黑色土司
     */
    fun showToast(charSequence: CharSequence?) {
        charSequence?.let { it ->
            val toast =  Toast(getAppContext())
            // Inflated with no parent; the layout's root must be a TextView or this cast throws.
            val textView = LayoutInflater.from(getAppContext()).inflate(R.layout.base_black_toast, null) as TextView
            textView.text = it
            toast.setView(textView)
            toast.duration = Toast.LENGTH_SHORT
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }

    /**
     * 语义：可以在非Main线程中调用
     */
    fun postToast(charSequence: CharSequence?) {
        mainHandler.post(object : Runnable{
            override fun run() {
                showToast(charSequence)
            }
        })
    }
}
