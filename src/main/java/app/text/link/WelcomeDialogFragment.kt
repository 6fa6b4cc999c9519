/*
 * Shows a non-cancelable welcome dialog whose message text gets clickable links from a shared view
 * model. Confirming logs an event, reports the positive button, stores the current time in two
 * stores, navigates home and dismisses; cancelling logs, reports the negative button and
 * dismisses. The binding set in createBinding must exist before onActivityCreated reads the
 * message text.
 */
package app.text.link

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import kotlin.math.roundToInt
import Api.base.dialog.BaseDialogFragment
import Api.base.util.screen.FragmentAnim
import app.base.data.local.prefs.work.WorkPrefs
import app.tracking.databinding.WelcomeDialogBinding
import app.battery.storage.MmkvStore
import app.router.internal.Navigator
import app.cache.probe.EventTracker

class WelcomeDialogFragment : BaseDialogFragment() {

    lateinit var binding: WelcomeDialogBinding
    /**
     * Scoped to the activity, so the same instance is returned to anything else requesting it from
     * that activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(TermsLinkifier::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The user must pick a button; back presses and outside taps don't close the dialog.
        isCancelable = false
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? {
        binding = WelcomeDialogBinding.inflate(inflater, container, false)
        binding.confirmButton.setOnClickListener {
            EventTracker.logMessage(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 204))
            reportResult(DialogInterface.BUTTON_POSITIVE)
            // One timestamp is taken so both stores record the same value.
            val time = System.currentTimeMillis()
            MmkvStore.getStoredValue().setStoredLimit(time)
            WorkPrefs.putLong(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 204), time)
            Navigator.navigateHome()
            dismissAllowingStateLoss()
        }
        binding.cancelButton.setOnClickListener {
            EventTracker.logMessage(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 87))
            reportResult(DialogInterface.BUTTON_NEGATIVE)
            dismissAllowingStateLoss()
        }
        return binding
    }

    override fun getDialogHeight(): Int {
        // Height is 80% of FragmentAnim.ratio(), rounded; for example 1000 gives 800.
        return (FragmentAnim.ratio() * 0.8F).roundToInt()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.messageText.text = viewModel.buildLinks(binding.messageText.text)
        // Without LinkMovementMethod the link spans would render but not respond to taps.
        binding.messageText.movementMethod = LinkMovementMethod.getInstance()
        EventTracker.logMessage(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 117))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

}
