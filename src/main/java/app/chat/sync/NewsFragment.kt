package app.chat.sync

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.ads.config.AdSettings
import app.chat.sync.databinding.LayoutTabNewsFeedListBinding
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference

/** The news tab: the channels' tab strip over a pager of their feeds. */
class NewsFragment : Fragment() {
    lateinit var binding: LayoutTabNewsFeedListBinding
    var items: List<ChannelInfo> = emptyList()
    val tabsState = AtomicReference<List<ChannelInfo>>(emptyList())
    var pages: NewsPagerAdapter? = null
    var pendingTask: Disposable? = null
    val feedController = FeedController()

    /** What the page is made with (SubscriptionFactory, as the ad module hands it to FragmentRouter): its channels' source, its ad settings, its flags and its status listener. */
    var source: NetworkHub.ApiService? = null
    var settings: AdSettings? = null
    var cacheable = false
    var shared = false
    var sink: Callbacks.StatusListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutTabNewsFeedListBinding(inflater.inflate(R.layout.nf__layout_tab_news_feed_list, container, false))
        return binding.root
    }

    /** The tab strip shows once channels came; a failed load hides it. */
    fun showLoadResult(failed: Boolean, error: Throwable?) {
        binding.tabLayout.isVisible = !failed && items.isNotEmpty()
    }

    /** The page's loading state while the channels load. */
    class FeedController {
        var loading = true

        fun finishLoading() {
            loading = false
        }
    }
}
