/*
 * Shows one channel's feed. initData reads the channel into source, initView binds rows and the
 * refresh and retry listeners, and initObserver subscribes to the view model's two results before
 * starting the first load. A refresh or retry goes through loadData, which reloads the first page.
 * A later page comes through loadMore, whose result goes to its own observer. The footer's
 * requests for more go through ListAdapterHolder.
 */
package news.single.viewmodel

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.feed.init.RouteSelector
import app.base.ui.binding.BaseVMFragment
import app.codec.strings.bytes.impl.ByteStringDecoder
import app.news.adapter.NewsAdAdapter
import app.news.adapter.NewsAdapter
import app.news.adapter.NewsImageAdapter
import app.news.adapter.NewsImageAdapter2
import app.news.adapter.NewsVideoAdapter
import app.news.client.main.databinding.DrawAdHolder
import app.parcel.model.LifecycleListener
import app.parcel.model.PushMessage
import com.drakeet.multitype.ItemViewDelegate
import com.lsyandroiddc.cqgctsalloy.uu.R
import logging.fragment.LogConfig
import support.ui.list.refresh.adapter.ListAdapter
import kotlin.reflect.KClass

/** The single-feed news page (config style 2): one channel's feed, pulled to refresh, loading more at its end. */
class NewsSingleFragment : BaseVMFragment<DrawAdHolder, NewsSingleViewModel>() {

    /** The page's channel, also the tag its rows and listener go by. */
    var source = ""

    /**
     * Built with the fragment, before initData sets source. Its constructor registers the footer
     * row, which asks for more each time it is bound in the NORMAL state.
     */
    val adapter = ListAdapter(ListAdapterHolder(this))

    /**
     * Lazy, so the handler is looked up by source on first use. That first use has to come after
     * initData, or the lookup uses the empty default.
     */
    val listeners by lazy { Listeners(LogConfig.instance.findHandler(source)) }

    override fun getLayoutId(): Int = R.layout.news_fragment_single

    override fun createViewModel() = ViewModelProvider(this).get(NewsSingleViewModel::class.java)

    override fun initData() {
        // the key FragmentRouter puts the source under
        source = arguments?.getString(ByteStringDecoder.decode(byteArrayOf(), 76), "") ?: ""
    }

    override fun initView() {
        // Each PushMessage row is bound by one of these five delegates, which RouteSelector picks
        // from the row's position and item. Every delegate gets source as its tag.
        adapter.register(PushMessage::class.java).to(
            NewsAdapter(source), NewsImageAdapter(source), NewsImageAdapter2(source),
            NewsVideoAdapter(source), NewsAdAdapter(source)
        ).withKotlinClassLinker { position, item ->
            @Suppress("UNCHECKED_CAST")
            RouteSelector(position, item) as KClass<out ItemViewDelegate<PushMessage, *>>
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.swipeRefreshLayout.setOnRefreshListener(RefreshListener(this))
        // Tapping the empty view retries the load.
        binding.emptyLayout.emptyView.setOnClickListener(RetryClickListener(this))
    }

    override fun initObserver() {
        // Observed through the view's lifecycle, so both observers detach when the view is
        // destroyed. The first load starts only after both are in place.
        getViewModel().listResult.observe(viewLifecycleOwner, ListLoadObserver(this))
        getViewModel().moreResult.observe(viewLifecycleOwner, LoadMoreObserver(this))
        loadData()
    }

    fun loadData() {
        // Hides the empty view and shows the spinner before the request goes out.
        binding.emptyLayout.emptyView.visibility = View.GONE
        binding.swipeRefreshLayout.isRefreshing = true
        getViewModel().load(source)
    }

    fun loadMore() {
        // Leaves the spinner alone; the view model keeps track of which page comes next.
        getViewModel().loadMore(source)
    }

    /** The page's listener, told whether a load brought the page its items. */
    class Listeners(@JvmField val visibilityListener: LifecycleListener?)

    companion object
}
