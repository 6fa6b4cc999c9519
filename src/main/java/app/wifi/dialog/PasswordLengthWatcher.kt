/*
 * Enables the password dialog's submit button only while the input holds at least eight
 * characters.
 */
package app.wifi.dialog

import android.text.Editable
import android.text.TextWatcher

class PasswordLengthWatcher(val host: WifiPasswordDialog) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        return
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // Runs on every edit; null text counts as length 0, so 7 characters disable the button and
        // 8 enable it.
        WifiPasswordDialog.getBinding(host).submitButton.isEnabled = (p0?.length ?: 0) >= 8
    }

    override fun afterTextChanged(p0: Editable?) {
        return
    }


}
