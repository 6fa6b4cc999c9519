/*
 * Shows a pre-install screen driven by the activity's shared PreInstallViewModel and reports the
 * user's choice through pendingCallback. On first visibility it checks whether the view model's
 * pageTab is a TabFragmentProvider. If not, it reports false at once. Otherwise it fills the
 * title, description, button label, icon and path, then shows a finger view over the install
 * button once that button is laid out. A click on the button reports true, and each report clears
 * the callback so it fires at most once per assignment.
 */
package app.receiver.ui.listener

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.doOnLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.tz.gg.zz.utils.FingerHelper

import app.scene.core.install.module.databinding.SceneBinding
import app.ad.consumers.PreInstallViewModel
import app.feed.home.sections.TabFragmentProvider

import app.home.menu.config.BiCallback
import app.common.lib.core.ui.base.PhraseHost

import codec.strings.StringDecoder

class PreInstallScenesFragment : PhraseHost<SceneBinding>() {

    /**
     * Scoped to the activity, so this fragment reads the same pageTab instance as other fragments
     * of that activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(PreInstallViewModel::class.java)
    }

    private val fingerHelper by lazy {
        FingerHelper(
            StringDecoder.decode(byteArrayOf(), 111),
            StringDecoder.decode(byteArrayOf(), 16),
            true,
            this,
        )
    }
    /**
     * Kept so onDestroyView can remove the finger view; stays null when the finger was never
     * shown.
     */
    private var fingerView: View? = null
    /**
     * Receives this fragment and a Boolean: true for an install click, false when pageTab is not a
     * TabFragmentProvider.
     */
    var pendingCallback: BiCallback<Fragment, Boolean>? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): SceneBinding {
        return SceneBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fingerHelper.removeFinger(fingerView)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        val mediaItem = viewModel.pageTab

        // The smart cast from this check lets mediaItem's cachedAppInfo be read in the else
        // branch.
        if (mediaItem !is TabFragmentProvider) {
            pendingCallback?.call(this@PreInstallScenesFragment, false)
            pendingCallback = null
        } else {
            binding.tvTitle.text = viewModel.pageTab.cachedItem.title
            binding.tvDesc.text = viewModel.pageTab.cachedItem.description
            binding.btnInstall.text = viewModel.pageTab.cachedItem.name

            // Icon and path are set only when cachedAppInfo currently holds a value; otherwise the
            // layout's defaults stay.
            mediaItem.cachedAppInfo.get()?.let {
                binding.ivIcon.setImageDrawable(it.icon)
                binding.tvPath.text = it.path
            }

            // Waits for layout so the button has its size and position before the finger is
            // placed; isVisible skips it if the fragment was hidden in the meantime.
            binding.btnInstall.doOnLayout {
                if (isVisible) {
                    fingerView =
                        fingerHelper.showFinger(binding.clContent, binding.btnInstall, offsetY = 130f)
                }
            }
        }

        // Set in both branches; after the false branch has already cleared pendingCallback, a
        // click reports nothing.
        binding.btnInstall.setOnClickListener {
            // 允许所有行为
            pendingCallback?.call(this@PreInstallScenesFragment, true)
            // 置空保证只回调一次，避免多次 onFirstVisible
            pendingCallback = null
        }
    }

    companion object
}
