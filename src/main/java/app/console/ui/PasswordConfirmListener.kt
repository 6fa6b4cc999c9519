/*
 * Handles the password dialog's confirm button. It reads the typed text, dismisses the dialog and
 * clears the field, then builds the expected string from a prefix, today's date formatted in the
 * default locale, and a suffix. On an exact match it stores true under the owner's storedKey and
 * opens the console; otherwise nothing happens.
 */
package app.console.ui

import android.content.DialogInterface
import android.widget.EditText
import codec.strings.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PasswordConfirmListener(
    val owner: PasswordDialogTask,
    val input: EditText
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        // The text is captured before the field is cleared, so the comparison still sees what was
        // typed.
        val password = input.text.toString()
        di.dismiss()
        input.setText("")

        val today = SimpleDateFormat(
            StringDecoder.decode(byteArrayOf(), 169),
            Locale.getDefault()
        ).format(Date())

        // Expected input: decoded prefix, today's date, decoded suffix
        val prefixBytes = byteArrayOf()
        // Going from the end downward means each byte is combined with a neighbour that has not
        // yet been changed.
        for (i in 8 downTo 1) {
            prefixBytes[i] = (prefixBytes[i].toInt() xor prefixBytes[i - 1].toInt()).toByte()
        }
        prefixBytes[0] = (59 xor prefixBytes[0].toInt()).toByte()

        val expected = StringBuilder()
            .append(String(prefixBytes, Charsets.UTF_8))
            .append(today)

        val suffixBytes = byteArrayOf(-57)
        suffixBytes[0] = (241.toByte().toInt() xor suffixBytes[0].toInt()).toByte()

        // The match is exact and includes today's date, so the expected text changes from one day
        // to the next.
        if (expected.append(String(suffixBytes, Charsets.UTF_8)).toString() == password) {
            owner.kv.encode(owner.storedKey, true)
            owner.showDialog()
        }
    }
}
