package app.scenes.sdk.battery.ui.preinstall.pages.connecting

import androidx.fragment.app.DialogFragment

/** The dialog the battery tip pages sit in; its pages answer it with the type of the step they close. */
class PreInstallDialogFragment : DialogFragment() {
    companion object {
        // The battery pages' one answer type; no line shows its value (the fingerprint page answers 1 and 2).
        const val TYPE_BATTERY_CONTINUE = 3
    }
}
