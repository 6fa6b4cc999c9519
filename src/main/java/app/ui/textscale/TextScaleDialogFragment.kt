/*
 * Shows a dialog where a three-step seek bar picks the app's text scale level. The seek bar starts
 * at the stored level, and each change is applied live through TextScaleSeekListener, which calls
 * back into applyTextScale. The confirm button applies the final position again and closes the
 * dialog. Events are tracked when the view is created and destroyed, and the current time is saved
 * to MMKV on each view creation.
 */
package app.ui.textscale

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.cache.probe.EventTracker
import app.core.view.debounceClicks
import app.settings.store.MmkvStore
import app.ui.textscale.databinding.DialogChooseTextScaleBinding
import Api.base.dialog.BaseDialogFragment
import anim.fragment.FragmentAnim
import base.config.text.scale.TextScaleConfig

class TextScaleDialogFragment : BaseDialogFragment() {

    lateinit var binding: DialogChooseTextScaleBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DialogChooseTextScaleBinding.inflate(inflater, container, false)
        return binding
    }

    override val gravity: Int
        get() = 81

    override val styleId: Int
        get() = FragmentAnim.animStyle()

    override fun onDestroyView() {
        super.onDestroyView()
        // This event is tracked after the parent's teardown has run.
        EventTracker.instance.track(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 49))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventTracker.instance.track(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 36))

        // set before the listener: a new max reports the old progress (0) to it, which would pick the small level
        binding.scaleSeekBar.max = 2

        // The listener is attached before the stored level is set. Setting the level below then
        // lets the listener highlight the item and apply the scale, with fromUser false so no user
        // event is tracked.
        binding.scaleSeekBar.setOnSeekBarChangeListener(TextScaleSeekListener(this))

        binding.scaleSeekBar.progress =
            TextScaleConfig.getInstance().currentLevel()

        // Clicks are debounced. Confirm reapplies the current position even though changes were
        // already applied live.
        debounceClicks(binding.confirmButton) {
            applyTextScale(binding.scaleSeekBar.progress)
            dismiss()
        }

        // The timestamp is overwritten each time the view is created, not only when the user
        // confirms.
        MmkvStore.getInstance().mmkv.encode(
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 5),
            System.currentTimeMillis()
        )
    }

    /**
     * The position is mapped through scaleFor, and the result is pushed into scaleValue. Both the
     * listener and the confirm button call this.
     */
    fun applyTextScale(progress: Int) {
        val resource = TextScaleConfig.getInstance()

        val resolved = resource.scaleFor(progress)

        resource.scaleValue.update(resolved)
    }

    companion object {
        /**
         * Runs once when the companion is first initialised, and its result is discarded.
         */
        init {
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 216)
        }
    }
}
