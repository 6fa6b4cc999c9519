package app.fingerprint.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ad.consumers.PreInstallViewModel
import app.common.lib.core.ui.base.PhraseHost
import app.fingerprint.ui.databinding.FragmentSceneBinding
import app.home.menu.config.TripleConsumer
import com.tz.gg.zz.utils.FingerHelper

/**
 * The popup section's page with one button and a pointing finger on it: the button answers the section (code 2),
 * a tap beside the card closes the dialog (code 1); each answers once.
 */
class SceneFragment : PhraseHost<FragmentSceneBinding>() {

    val viewModel: PreInstallViewModel by lazy {
        ViewModelProvider(requireActivity())[PreInstallViewModel::class.java]
    }

    val fingerHelper = lazy {
        // its animation and image names are hidden strings on the other pages; none is named here
        FingerHelper("", "", true, this)
    }

    var anchorView: View? = null

    var callback: TripleConsumer<Fragment, Boolean, Int>? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSceneBinding =
        FragmentSceneBinding.inflate(inflater, container, false)

    override fun onFirstVisible() {
        super.onFirstVisible()
        binding.button.addOnLayoutChangeListener(FingerLayoutListener(this))
        binding.button.setOnClickListener(ConfirmClickListener(this))
        binding.layout.setOnClickListener(DismissClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (fingerHelper.isInitialized()) fingerHelper.value.removeFinger(anchorView)
    }

    companion object {
        fun newInstance(callback: TripleConsumer<Fragment, Boolean, Int>): SceneFragment =
            SceneFragment().apply { this.callback = callback }
    }
}
