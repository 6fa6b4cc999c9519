/*
 * Landing-header fragment with the same behaviour as the clean variant but its own layout and
 * binding: it shows the scene title and subtitle from the shared JunkViewModel.
 */
package app.scenes.landing.header

import androidx.lifecycle.ViewModelProvider
import app.core.recycler.BaseBindingFragment
import app.lib.scenes.R
import app.lib.scenes.databinding.ErrorMapper
import ui.scenes.adloading.JunkViewModel
import ui.scenes.adloading.ViewModelFactory

class LandingHeaderDefaultFragment : BaseBindingFragment<ErrorMapper, JunkViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_header_default
    }

    override fun getViewModel(): JunkViewModel {
        // The activity scope lets this header read the same scene state as other fragments in the
        // host activity.
        return ViewModelProvider(requireActivity(), ViewModelFactory()).get(JunkViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun initView() {
        mBinding.titleText.text = mModel.sceneInfo().title
        mBinding.subtitleText.text = mModel.sceneInfo().subtitle
    }

    override fun initData() {
    }

}
