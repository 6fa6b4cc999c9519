/*
 * Acts as a Runnable that does nothing until its run has been called maxTicks times. After that,
 * each run opens the console fragment if the MMKV flag under storedKey is true. If the flag is
 * false, it shows a password dialog, building it once and reusing it afterwards.
 * PasswordConfirmListener shares kv, storedKey and showDialog with this class: it sets the flag
 * and opens the console after a correct entry.
 */
package app.console.ui

import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import codec.strings.StringDecoder
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.kotlin.subscribeBy
import codec.strings.StringDecoder as TextDecoder

class PasswordDialogTask(
    val activity: FragmentActivity
) : Runnable {
    val kv: MMKV = MMKV.defaultMMKV()

    val storedKey: String = StringDecoder.decode(byteArrayOf(), 188)

    val maxTicks = 8
    var tickCount = 0
    var dialog: AlertDialog? = null

    override fun run() {
        // Nothing happens until this has run maxTicks times
        if (++tickCount < maxTicks) return

        // Stops here once the activity is destroyed, so no dialog or fragment is attached to it.
        if (activity.isDestroyed) return

        // MMKV's decodeBool returns false for a key that was never written, so the dialog appears
        // until a correct entry is stored.
        val passed = kv.decodeBool(storedKey)

        if (!passed) {
            val dialog = dialog
            if (dialog == null) {
                // Entry is capped at 20 characters by the length filter.
                val input = EditText(activity).apply {
                    hint = TextDecoder.decode(byteArrayOf(), 97)
                    inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
                    filters = arrayOf<InputFilter>(
                        InputFilter.LengthFilter(20)
                    )
                }

                this.dialog = AlertDialog.Builder(
                    activity,
                    android.R.style.Theme_Material_Light_Dialog
                )
                    .setTitle(TextDecoder.decode(byteArrayOf(), 181))
                    .setView(input)
                    .setPositiveButton(
                        TextDecoder.decode(byteArrayOf(), 41),
                        PasswordConfirmListener(this, input)
                    )
                    .create()
                    .also { it.show() }
            } else {
                // Calls show on the kept dialog only when it is hidden, so repeated runs do not
                // show it again while it is open.
                if (!dialog.isShowing) {
                    this.dialog?.show()
                }
            }
        } else {
            // Once the flag is set, every later run creates and attaches another ConsoleFragment.
            showDialog()
        }
    }

    fun showDialog() {
        // The emitted value is ignored
        ConsoleFragment().attach(
            activity.supportFragmentManager,
            TextDecoder.decode(byteArrayOf(), 214)
        ).subscribeBy { }
    }
}
