/*
 * Toggles the password field between masked and plain text, swaps the visibility icon to match,
 * and then moves the cursor to the end.
 */
package app.wifi.dialog

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.wifi.ui.connect.R
import kotlin.jvm.internal.Lambda

class PasswordVisibilityToggle(val owner: WifiPasswordDialog) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(p0: View): Unit {
        val editText = WifiPasswordDialog.getBinding(owner).passwordInput
        // Compares against the shared PasswordTransformationMethod instance, so any other method,
        // including none, counts as visible and gets masked.
        if (editText.transformationMethod == PasswordTransformationMethod.getInstance()) {
            WifiPasswordDialog.getBinding(owner).passwordInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
            WifiPasswordDialog.getBinding(owner).visibilityIcon.setImageResource(R.drawable.wifi_icon_input_visible)
        } else {
            WifiPasswordDialog.getBinding(owner).passwordInput.transformationMethod = PasswordTransformationMethod.getInstance()
            WifiPasswordDialog.getBinding(owner).visibilityIcon.setImageResource(R.drawable.wifi_icon_input_invisible)
        }
        // Places the cursor after the last character, for example at 5 for a five-character
        // password.
        WifiPasswordDialog.getBinding(owner).passwordInput.setSelection(WifiPasswordDialog.getBinding(owner).passwordInput.text.length)
        return Unit
    }
}
