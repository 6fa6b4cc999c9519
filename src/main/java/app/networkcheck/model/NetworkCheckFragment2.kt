/*
 * Shows a count of found scenes and an underlined link that opens another screen with a callback.
 * The view model comes from the activity scope through NetworkCheckViewModelFactory and is cast to
 * NetworkCheckViewModel so its sceneList can be observed. Each list the view model publishes
 * rewrites the count text.
 */
package app.networkcheck.model

import android.graphics.Paint
import androidx.lifecycle.ViewModelProvider
import app.core.recycler.BaseBindingFragment
import app.core.recycler.BaseViewModel
import app.core.view.navigateWithCallback
import app.core.view.debounceClicks
import app.main.scenes.Layouts
import codec.strings.StringDecoder as TextDecoder
import app.tools.databinding.DataHolder
import codec.strings.StringDecoder

class NetworkCheckFragment2 : BaseBindingFragment<DataHolder, BaseViewModel>() {
    override fun getLayoutId(): Int {
        return Layouts.scenes_fragment_landing_header_network_check
    }

    override fun getViewModel(): BaseViewModel {
        // Scoping to requireActivity makes fragments of the same activity share one
        // NetworkCheckViewModel, which the factory creates only on first request.
        return ViewModelProvider(requireActivity(), NetworkCheckViewModelFactory()).get(NetworkCheckViewModel::class.java)
    }

    override fun initObserver() {
        super.initObserver()
        (mModel as NetworkCheckViewModel).sceneList.observe(viewLifecycleOwner) {
            // A null list shows as 0; a list of 3 items gives the prefix string, then "3", then
            // the suffix string.
            mBinding.sceneCountText.text = StringBuilder()
                    .append(TextDecoder.decode(byteArrayOf(), 200))
                    .append(it?.size ?: 0)
                    .append(StringDecoder.decode(byteArrayOf(), 119))
                    .toString()
        }
    }

    override fun initView() {
        mBinding.linkText.text = StringDecoder.decode(byteArrayOf(), 240)
        // Assigning the flags replaces any paint flags already set, so underlining is the only
        // flag left.
        mBinding.linkText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mBinding.linkText.debounceClicks {
            // The callback object is built around this fragment.
            navigateWithCallback(requireContext(), StringDecoder.decode(byteArrayOf(), 252), StringDecoder.decode(byteArrayOf(), 68), PostcardListLambda(this))
        }
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
