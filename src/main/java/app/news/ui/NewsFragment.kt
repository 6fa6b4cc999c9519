/*
 * Shows a news feed screen and starts the feed SDK only when it has not yet reported success.
 * Fragment arguments set tabIndex. The SDK's shared initResult LiveData both decides whether to
 * call init and feeds NewsWidgetObserver.
 */
package app.news.ui

import android.view.View

import androidx.lifecycle.ViewModelProvider

import app.base.ui.ApiViewModel
import app.base.ui.binding.BaseVMFragment
import app.lockscreen.ResIds
import app.news.client.main.databinding.CoolDownFragmentBinding
import app.ads.feed.init.DpSdkInitializer

import codec.strings.StringDecoder
import codec.strings.StringDecoder as TextDecoder

class NewsFragment : BaseVMFragment<CoolDownFragmentBinding, ApiViewModel>() {

    /**
     * Stays 0 unless the arguments hold the int key, because the current value is passed as the
     * default.
     */
    @JvmField
    var tabIndex = 0

    override fun getLayoutId(): Int = ResIds.news_fragment_tt

    override fun createViewModel(): ApiViewModel {
        // Scoping the provider to this fragment reuses one NewsParamsProvider, and its listener,
        // across view recreation.
        return ViewModelProvider(this).get(NewsParamsProvider::class.java)
    }

    override fun initView() {

    }

    override fun initData() {
        arguments?.run {
            tabIndex = getInt(
                StringDecoder.decode(
                    byteArrayOf(),
                    113
                ),
                tabIndex
            )
            // This string is read but thrown away, so only the int above changes state.
            getString(
                TextDecoder.decode(
                    byteArrayOf(),
                    54
                ),
                ""
            )
        }

        (binding as CoolDownFragmentBinding).newsContainer.visibility = View.VISIBLE

        // Start the SDK only if it has not reported a successful init yet.
        if (!(DpSdkInitializer.initResult.value ?: false)) {
            // A null initResult, before any result is posted, counts as false, so the first visit
            // triggers init.
            DpSdkInitializer.init(requireContext())
        }
    }

    override fun initObserver() {
        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed.
        DpSdkInitializer.initResult.observe(
            viewLifecycleOwner,
            NewsWidgetObserver(this)
        )
    }

    companion object {
        // Decoded once when the class loads; the results are not kept.
        init {
            StringDecoder.decode(byteArrayOf(), 130)
            StringDecoder.decode(byteArrayOf(), 200)
            StringDecoder.decode(byteArrayOf(), 73)
        }
    }
}
