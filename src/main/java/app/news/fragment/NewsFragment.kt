/*
 * Hosts a news page: initData reads its feed position and source name from the arguments that
 * newInstance writes, initView shows the container, and initObserver routes LogConfig handler
 * updates to a FragmentRouter built for this fragment. The ViewModel comes from the activity's
 * ViewModelProvider, so fragments in the same activity share one NewsViewModel instance. Any child
 * fragment held in childFragment is removed when the view is destroyed.
 */
package app.news.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import logging.fragment.LogConfig
import app.base.ui.binding.BaseVMFragment
import app.storage.util.FragmentNavigator
import app.lockscreen.ResIds
import app.news.ui.main.databinding.FragmentNewsBinding as NewsFragmentContainerBinding
import codec.strings.StringDecoder as TextDecoder
import codec.strings.StringDecoder

class NewsFragment : BaseVMFragment<NewsFragmentContainerBinding, NewsViewModel>() {

    var position = 0
    var childFragment: Fragment? = null
    var source = ""

    override fun getLayoutId(): Int = ResIds.news_fragment_container

    override fun createViewModel() = ViewModelProvider(requireActivity()).get(NewsViewModel::class.java)

    override fun initData() {
        // Missing arguments or a missing key fall back to position 0 and an empty source.
        position = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 254), 0) ?: 0
        source = arguments?.getString(TextDecoder.decode(byteArrayOf(), 176), "") ?: ""
    }

    override fun initView() {
        binding.newsContainer.visibility = View.VISIBLE
    }

    override fun initObserver() {
        // Observing with viewLifecycleOwner ties the subscription to the view, so it ends at
        // onDestroyView and a recreated view subscribes afresh.
        LogConfig.instance.handlers.observe(viewLifecycleOwner, FragmentRouter(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeChildFragment()
    }

    fun removeChildFragment() {
        // Remove child fragment
        childFragment?.let {
            FragmentNavigator.remove(childFragmentManager, it)
        }
        // Cleared even when nothing was attached, so repeated calls do nothing further.
        childFragment = null

    }

    companion object {
        /** The news page at [position] of the feed named [source], under the keys that [initData] reads. */
        fun newInstance(position: Int, source: String) = NewsFragment().apply {
            arguments = android.os.Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), 254), position)
                putString(TextDecoder.decode(byteArrayOf(), 176), source)
            }
        }

        init {
            // Decoded once when the class is loaded; the results are not kept
            StringDecoder.decode(byteArrayOf(), 73)
            StringDecoder.decode(byteArrayOf(), 95)
            StringDecoder.decode(byteArrayOf(), 152)
        }
    }


}
