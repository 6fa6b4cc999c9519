/*
 * Keeps the dialog's three size items in step with the seek bar and applies each new position to
 * the fragment right away. A selection event is tracked only for changes made by the user.
 */
package app.ui.textscale

import android.widget.SeekBar
import app.cache.probe.EventTracker

class TextScaleSeekListener(private val fragment: TextScaleDialogFragment) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // All three items are cleared first so at most one stays selected. A progress outside 0..2
        // leaves none selected.
        fragment.binding.smallScaleItem.isSelected = false
        fragment.binding.mediumScaleItem.isSelected = false
        fragment.binding.largeScaleItem.isSelected = false

        when (progress) {
            0 -> {
                fragment.binding.smallScaleItem.isSelected = true
                // Programmatic changes, such as the dialog restoring the stored level, pass
                // fromUser false and are not tracked.
                if (fromUser) EventTracker.instance.track(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 194))
            }
            1 -> {
                fragment.binding.mediumScaleItem.isSelected = true
                if (fromUser) EventTracker.instance.track(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 78))
            }
            2 -> {
                fragment.binding.largeScaleItem.isSelected = true
                if (fromUser) EventTracker.instance.track(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 124))
            }
        }

        // The scale is applied on every change, including programmatic ones, not only on confirm.
        fragment.applyTextScale(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
