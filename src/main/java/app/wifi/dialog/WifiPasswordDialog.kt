package app.wifi.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.api.ContentHolder
import app.cache.probe.EventTracker
import app.core.view.debounceClicks
import app.network.receiver.WifiInfo
import app.system.KeyboardResultReceiver
import app.ui.base.BaseBindingDialogFragment
import app.ui.base.util.getApplication
import codec.strings.TextBuilder
import app.wifi.R
import app.wifi.databinding.WifiDialogInputPasswordBinding
import ooOoOo00.oo0o0O0O.oooO0oO

class WifiPasswordDialog : BaseBindingDialogFragment() {

    companion object Factory {
        init { oooO0oO.ooOooO(byteArrayOf(), 0) }

        // Hands the network over through the shared holder; the dialog reads it back in onActivityCreated
        fun newInstance(wifiInfo: WifiInfo): WifiPasswordDialog {
            ContentHolder.logger().put(oooO0oO.ooOooO(byteArrayOf(), 101), wifiInfo)
            return WifiPasswordDialog()
        }

        fun getBinding(dialog: WifiPasswordDialog): WifiDialogInputPasswordBinding = dialog.binding
    }

    private lateinit var binding: WifiDialogInputPasswordBinding
    private val handler = Handler()
    val wifiItemField = ObservableField<WifiInfo>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Obtain WifiInfo from the shared holder and dismiss if missing
        wifiItemField.set(ContentHolder.logger().lookup(oooO0oO.ooOooO(byteArrayOf(), 31)) as? WifiInfo)
        if (wifiItemField.get() == null) return dismissAllowingStateLoss()

        EventTracker.logMessage(oooO0oO.ooOooO(byteArrayOf(), 30))

        binding.host = this
        // Submit stays disabled until a password is entered
        binding.submitButton.isEnabled = false

        TextBuilder.applyText(byteArrayOf(), 87, binding.titleText, 8)

        // Debounce password visibility toggle
        debounceClicks(binding.visibilityIcon, PasswordVisibilityToggle(this))

        // Observe password text for validation
        binding.passwordInput.addTextChangedListener(PasswordLengthWatcher(this))

        // Debounce cancel button
        debounceClicks(binding.cancelButton, DismissDialogHandler(this))

        // Debounce submit button
        debounceClicks(binding.submitButton, PasswordSubmitHandler(this))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog  {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        handler.postDelayed({
            val passwordInput = binding.passwordInput
            val manager = getApplication().getSystemService(oooO0oO.ooOooO(byteArrayOf(), 7)) as InputMethodManager
            // Focus input field
                with(passwordInput) {
                    isFocusable = true
                    isFocusableInTouchMode = true
                    requestFocus()
                }
            // Show soft keyboard or toggle keyboard
                with(manager) {
                    this.showSoftInput(passwordInput, 0, KeyboardResultReceiver(Handler()))
                    toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
                }
        }, 500)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, R.layout.wifi_dialog_input_password, container, false)
        return binding
    }
}
