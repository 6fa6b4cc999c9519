/*
 * Shows a dialog whose logo, texts and button label come from the activity-scoped view model's
 * scene. When it first becomes visible, it fills the binding and points a finger highlight at the
 * dismiss button, either at once or after layout through PreloadLayoutListener. It then attaches
 * PreloadClickListener and starts a timer. The first of the click or the timer to run calls
 * onDismissCallback with the dismiss result and clears it, so the second finds null.
 */
package app.scenes.preload

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common.lib.core.ui.base.BindingPhraseHost as PhraseHost
import app.home.menu.config.BiCallback
import app.core.sdk.module.res.databinding.CleanDialog
import app.ad.consumers.PreInstallViewModel
import codec.strings.StringDecoder as StringCodec
import com.tz.gg.zz.utils.FingerHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import codec.strings.StringDecoder

class PreloadFragment : PhraseHost() {
    companion object {
        init {
            StringCodec.decode(byteArrayOf(), 58)
        }

        fun newInstance(
            onDismissCallback: BiCallback<Fragment, Boolean>,
        ): PreloadFragment = PreloadFragment().apply {
            this.onDismissCallback = onDismissCallback
        }
    }

    val viewModelLazy = lazy {
        // The provider is keyed on the activity, so every fragment of that activity gets the same
        // view model.
        ViewModelProvider(requireActivity()).get(PreInstallViewModel::class.java)
    }
    val viewModel by viewModelLazy

    var onDismissCallback: BiCallback<Fragment, Boolean>? = null

    val fingerHelperLazy = lazy {
        FingerHelper(
            StringDecoder.decode(byteArrayOf(), 76),
            StringCodec.decode(byteArrayOf(), 139),
            true,
            this
        )
    }

    /**
     * Holds the view returned by showFinger so that onDestroyView can hand it to removeFinger. It
     * stays null if the finger was never shown.
     */
    var highlight: View? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding = CleanDialog.inflate(
        inflater, container, false
    )

    override fun onDestroyView() {
        super.onDestroyView()
        fingerHelperLazy.value.removeFinger(highlight)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        with(requireBinding() as CleanDialog) {
            imgLogo.setImageResource(viewModel.scene().logoRes())
            tvTitle.setText(viewModel.scene().dialogConfig().title)
            tvMessage.setText(viewModel.scene().dialogConfig().message)
            btnDismiss.setText(viewModel.scene().dialogConfig().buttonText)
            // The button's bounds are final only once it is laid out with no layout pending.
            // Otherwise the finger waits for the layout listener.
            if (btnDismiss.isLaidOut && !btnDismiss.isLayoutRequested) {
                if (this@PreloadFragment.isVisible) {
                    highlight = fingerHelperLazy.value.showFinger(
                        clRoot,
                        btnDismiss,
                        size = 130.0F
                    )
                }
            } else {
                btnDismiss.addOnLayoutChangeListener(PreloadLayoutListener(this@PreloadFragment))
            }
            btnDismiss.setOnClickListener(PreloadClickListener(this@PreloadFragment))
        }

        viewLifecycleScopeLaunch()
    }

    private fun viewLifecycleScopeLaunch() {
        viewScope.launch {
            // delaySeconds is converted to milliseconds. For example, a value of 3 waits 3000 ms
            // before the automatic dismissal.
            delay(viewModel.timing().delaySeconds * 1000L)

            with(viewModel.scene().dialogConfig()) {
                val autoClick = dismissResult
                onDismissCallback?.call(this@PreloadFragment, autoClick)
                onDismissCallback = null
            }
        }
    }
}
