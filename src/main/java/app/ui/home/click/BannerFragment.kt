package app.ui.home.click

import androidx.fragment.app.viewModels
import app.core.recycler.BaseBindingFragment
import app.main.scenes.Layouts
import app.main.wifi.core.databinding.WifiFragmentHomeBinding

/**
 * The home's banner page, as its item listener ([BannerClickListener]) holds it: the page's own model starts a tapped
 * item's scene, the home's shared model ([viewModelLazy]) stamps the item. Its view is the home's card list.
 */
class BannerFragment : BaseBindingFragment<WifiFragmentHomeBinding, HomeViewModel>() {

    val viewModelLazy = viewModels<WifiHomeViewModel> { HomeViewModelFactory() }

    override fun getLayoutId(): Int = Layouts.wifi_fragment_home

    override fun getViewModel(): HomeViewModel = androidx.lifecycle.ViewModelProvider(this)[HomeViewModel::class.java]

    companion object {
        /** The page type the listener reads; its value is not in the first commit. */
        const val pageType = 0
    }
}
