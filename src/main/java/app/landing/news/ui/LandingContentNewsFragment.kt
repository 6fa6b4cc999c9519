/*
 * Builds the news landing content by looking up a child fragment through FragmentRouter and
 * placing it into its container. It then reports an event carrying the current tab's label. All of
 * this happens in initView, and only when the router returns a fragment.
 */
package app.landing.news.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.tracking.report.EventReporter
import codec.strings.StringDecoder as TextCipher
import app.core.recycler.BaseBindingFragment
import app.core.recycler.BaseViewModel
import app.storage.util.FragmentNavigator
import logging.fragment.LogFragment as FragmentRouter
import app.scenes.landing.R
import app.scenes.landing.page.news.LandingNewsViewModel
import app.scenes.landing.page.news.LandingNewsViewModelFactory
import codec.strings.StringDecoder

class LandingContentNewsFragment : BaseBindingFragment<Any, Any>() {
    override fun getLayoutId(): Int = R.layout.scenes_fragment_landing_content_news

    // The view model is scoped to the hosting activity
    override fun getViewModel(): BaseViewModel =
        ViewModelProvider(requireActivity(), LandingNewsViewModelFactory()).get(LandingNewsViewModel::class.java)

    override fun initView() {
        // The lookup can return null, and then the let block below is skipped.
        val fragment = FragmentRouter.instance.currentFragment(
            0, TextCipher.decode(byteArrayOf(), 127)
        )
        fragment?.let {
            // The fragment is placed through childFragmentManager, so it belongs to this
            // fragment's lifecycle rather than the activity's.
            FragmentNavigator.showFragment(
                childFragmentManager,
                it,
                R.id.landing_content_news,
                TextCipher.decode(byteArrayOf(), 102)
            )

            // mModel is cast to the type that getViewModel creates, and the tab is read only after
            // the child fragment has been shown.
            val data = (mModel as LandingNewsViewModel).tabProvider.currentTab()
            // The event carries three entries, and only the tab label varies between calls.
            EventReporter.report(
                StringDecoder.decode(byteArrayOf(), 133), hashMapOf(
                    TextCipher.decode(byteArrayOf(), 23) to StringDecoder.decode(byteArrayOf(), 218),
                    TextCipher.decode(byteArrayOf(), 249) to data.label,
                    StringDecoder.decode(byteArrayOf(), 230) to TextCipher.decode(byteArrayOf(), 251)
                )
            )
        }
    }

    /**
     * No data loading is needed here.
     */
    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
