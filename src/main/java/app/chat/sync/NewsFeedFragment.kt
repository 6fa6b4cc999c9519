/*
 * Shows a scrolling feed that mixes news items and native ads in a multi-type RecyclerView
 * adapter. onCreate wires the feed controller and view-model factory by hand. onFirstVisible
 * builds the list, registers item binders and LiveData observers, then starts the first load with
 * the refresh spinner showing. onDestroyView may preload one more page into FeedStore and reloads
 * the controller. onViewBound pauses the controller, then lets listener handle the item or falls
 * back to ad navigation.
 */
package app.chat.sync

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ad.nativead.cache.NativeCacheEntry as NativeAdItem
import app.ad.nativead.adapter.NativeAdAdapter
import app.cache.probe.ActivityProvider
import app.common.lib.core.ui.base.BindingPhraseHost as BaseFragment
import app.cache.probe.FragmentActivityProvider
import app.cache.theme.ThemeColors
import app.cache.probe.AppProxy as AppEnv
import app.chat.logging.Loggers as FeedLogs
import app.chat.sync.databinding.FeedBinding
import ad.launch.AdNavigator
import app.chat.sync.ListItem as NewsFeed
import app.chat.sync.ViewBinder2 as CountdownOwner
import app.chat.sync.RefreshListener as FeedRefreshListener
import app.chat.sync.LandingHeaderReportBinding as FeedListObserver
import app.chat.sync.AdStatusConsumer as NativeAdCallback
import app.chat.sync.InfiniteScrollListener as LoadMoreScrollListener
import app.common.recycler.BaseAdapter
import com.app.module.ad.template.AdTemplateRequest
import com.drakeet.multitype.OneToManyFlow
import datasource.FeedCacheStore
import kotlin.reflect.KClass
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.feed.adapter.FeedAdAdapter
import app.feed.adapter.FeedClassResolver
import app.feed.adapter.FeedTypeSelector
import app.feed.adapter.MultiImageFeedAdapter
import app.feed.adapter.NewFeedAdapter
import app.feed.adapter.NewFeedVideoAdapter
import app.feed.adapter.SingleImageFeedAdapter
import com.drakeet.multitype.MultiTypeAdapter
import com.tz.gg.pipe.view.loadingstate.SwipeRefreshLoadingStateLayout
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import io.reactivex.rxkotlin.subscribeBy

class NewsFeedFragment : BaseFragment(), CountdownOwner {

    companion object

    /**
     * When set, this gets first chance to handle each bound item in onViewBound; while null, the
     * ad-navigation fallback runs.
     */
    var listener: CountdownOwner? = null
    val logger get() = FeedLogs.logger()
    /**
     * Assigned only in onCreate; reading it earlier, for example in onDestroyView of a fragment
     * never created, throws UninitializedPropertyAccessException.
     */
    lateinit var feedController: DataHolder.FeedController
    lateinit var factory: ViewModelFactory

    /**
     * Lazy so the factory assigned in onCreate is in place by the first read, which comes from
     * onFirstVisible or onResume.
     */
    val viewModel: FeedViewModel by lazy {
        ViewModelProvider(this, factory).get(FeedViewModel::class.java)
    }

    /**
     * attachToParent is false because the fragment host adds the returned root view itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate<FeedBinding>(inflater, R.layout.nf__inc_news_feed_list, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The guard stops a repeated onCreate on the same instance from building a second
        // controller and factory.
        if (!::feedController.isInitialized) {
            // wires the feed dependencies by hand
            val activity = requireActivity()
            val activityProvider = FragmentActivityProvider(activity)
            val module = NewsFeedModule("", activityProvider)
            Preconditions.checkBuilderRequirement(module, NewsFeedModule::class.java)
            val controllerModule = FeedControllerModule()
            val sourceFactory = NewsFeedModuleSourceFactory(module)
            // DoubleCheck.provider memoizes, so each get on these providers returns the same
            // instance, and the factory and feedController draw on one memoized controller
            // provider.
            val cacheProvider = DoubleCheck.provider(FeedCacheFactory(sourceFactory))
            val controllerProvider = DoubleCheck.provider(
                FeedControllerModuleFactory(controllerModule, FeedRepositoryFactory.InstanceHolder.INSTANCE)
            )
            val activityProviderFactory = NewsFeedModuleActivityProviderFactory(module)
            val factoryProvider = DoubleCheck.provider(
                NewsFeedViewModelFactoryProvider(cacheProvider, controllerProvider, activityProviderFactory)
            )
            // The factory has to be set here, before viewModel is first read.
            factory = factoryProvider.get()
            feedController = controllerProvider.get()

            val logger = FeedLogs.logger()
            // decodes the log message
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (231 xor bytes[0].toInt()).toByte()
            logger.d(String(bytes, Charsets.UTF_8))
        }
    }

    override fun initLayout() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val store = FeedStore
        val pages = FeedStore.cachedPages
        // preloads another page while fewer than five are cached
        val full = synchronized(pages) { pages.size >= 5 }
        if (!full) {
            val env = AppEnv
            val channel = env.getChannel()
            val version = env.versionName()
            val deviceId = env.deviceId()
            // The page is requested with the app channel, version name, the store's page index and
            // size, and the device id. Each result is mapped through PreloadChain.operator and
            // handed to PreloadPageCallback, and errors go to PreloadErrorCallback.
            val request = store.feedApi()
                .loadFeed(channel.toString(), version, store.pageIndex(), store.pageSize(), deviceId)
                .map(PreloadChain.operator)
            request.subscribeBy(onError = PreloadErrorCallback, onNext = PreloadPageCallback)
        }
        // Runs whether or not a preload was started.
        feedController.reload("")
    }

    override fun onFirstVisible() {
        super.onFirstVisible()

        val logger = FeedLogs.logger()
        // decodes the log message
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (87 xor bytes[0].toInt()).toByte()
        logger.d(String(bytes, Charsets.UTF_8))

        // A new adapter is built on each call, so registrations below start from empty.
        val feedAdapter = MultiTypeAdapter()

        val refreshLayout: SwipeRefreshLoadingStateLayout = (binding as FeedBinding).refreshLayout

        // Pull-to-refresh gestures go to FeedRefreshListener, which holds this fragment.
        refreshLayout.setOnRefreshListener(FeedRefreshListener(this))

        val context = refreshLayout.context
        refreshLayout.setColorSchemeColors(ThemeColors.primary(context))

        val itemListener = FeedItemListener(this)
        val adCallback = NativeAdCallback<AdStatus>(this)

        // Native ad entries get their own binder, which reports ad status changes through
        // adCallback.
        feedAdapter.register(NativeAdItem::class, NativeAdAdapter(this, adCallback))

        val classResolver = FeedClassResolver()
        // One-to-many registration: a NewsFeed item can be drawn by any of the five binders, and
        // FeedTypeSelector picks the binder class from the position and item. The casts fit the
        // generic types the library expects.
        feedAdapter.register(NewsFeed::class).let { it as OneToManyFlow<Any> }
            .to(
                NewFeedAdapter(itemListener),
                MultiImageFeedAdapter(itemListener),
                NewFeedVideoAdapter(itemListener),
                SingleImageFeedAdapter(itemListener),
                FeedAdAdapter(itemListener)
            )
            .withKotlinClassLinker(FeedTypeSelector(classResolver) as (Int, Any) -> KClass<out BaseAdapter>)

        val recyclerView = (binding as FeedBinding).recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        recyclerView.adapter = feedAdapter

        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // The hex literal exceeds Int.MAX_VALUE, so Kotlin types it as Long; toInt keeps the same
        // 32 ARGB bits as a negative Int.
        divider.setDrawable(ColorDividerDrawable(0xFFF2F2F2.toInt()))
        recyclerView.addItemDecoration(divider)
        // Receives the list, fragment and adapter so it can ask for further pages while the user
        // scrolls.
        recyclerView.addOnScrollListener(LoadMoreScrollListener(recyclerView, this, feedAdapter))

        // New feed lists flow into feedAdapter through FeedListObserver, and load-state changes go
        // to LoadStateObserver, for as long as the fragment's lifecycle allows.
        viewModel.feeds.observe(this, FeedListObserver(this, feedAdapter))
        viewModel.loadState.observe(this, LoadStateObserver(this))

        feedController.refresh("")
        // If turning on the spinner throws, the catch still asks the view model for the first
        // load, so the list is requested either way.
        try {
            val loadingLayout: SwipeRefreshLoadingStateLayout = (binding as FeedBinding).refreshLayout
            loadingLayout.isRefreshing = true
            viewModel.load(true)
        } catch (e: Exception) {
            viewModel.load(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Tells the view model each time the fragment resumes.
        viewModel.resume()
    }

    /**
     * The controller is paused before any handling. If listener handles the item without throwing,
     * the method returns. If it throws, the exception is swallowed and the fallback runs: an item
     * that is an AdTemplateRequest opens through AdNavigator with the host activity, and other
     * items are ignored.
     */
    override fun onViewBound(feed: NewsFeed, view: View?) {
        feedController.pause()
        val owner = listener
        if (owner != null) {
            try {
                owner.onViewBound(feed, view)
                return
            } catch (e: Exception) {
            }
        }
        (feed as? AdTemplateRequest)?.let { AdNavigator.navigate(requireActivity(), it) }
    }

    /**
     * Returns a FeedViewModel built from the given cache, controller and activity provider
     * whatever class is asked for. The cast is unchecked, so a request for another ViewModel class
     * fails with ClassCastException where the result is used.
     */
    class ViewModelFactory(
        val cache: FeedCacheStore,
        val controller: DataHolder.FeedController,
        val activityProvider: ActivityProvider
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(c: Class<T>): T {
            return FeedViewModel(cache, controller, activityProvider) as T
        }
    }
}
