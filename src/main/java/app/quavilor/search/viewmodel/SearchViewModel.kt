/*
 * Drives a search screen: it exposes hotword suggestions as live data, records a search and opens
 * a result fragment, and loads hotwords through a disk cache backed by a network call. The
 * hotwords holder keeps the raw load result, and hotwordsState reduces it to a single item for the
 * UI. loadHotwords hands this view model to SearchLoadCoroutine. fetchHotwords reads the cache on
 * the IO dispatcher, decides whether to refresh, and writes fresh results back asynchronously.
 */
package app.quavilor.search.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.cache.probe.EventTracker
import app.base.lib.core.data.cache.DSCache
import app.base.lib.core.data.cache.dispatch.DispatcherProvider
import com.app.util.unlock.UnlockHostActivity
import app.core.recycler.BaseViewModel
import app.base.arch.data.state.ViewState.Result as Holder
import app.base.lib.core.ui.resource.HolderLiveData
import sdk.logging.ErrorLogger as AppLog
import app.quavilor.search.viewmodel.api.HotwordApi
import app.quavilor.search.viewmodel.api.HotwordResponse
import app.support.params.builder.ParamsBuilder
import codec.strings.StringDecoder as TextDecoder
import com.vellafen.module.quavilor.ui.search.SearchResultFragment
import jsonkit.core.util.GsonUtil
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import netkit.core.request.AwaitMode
import netkit.core.request.await
import common.livedata.CashLiveData
import codec.strings.StringDecoder
import app.ui.searching.SearchingActivity
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class SearchViewModel : BaseViewModel() {

    val hotwords = HolderLiveData<List<HotwordItem>>()
    /**
     * Success is checked before loading, so a successful non-empty list wins, and only its first
     * item is kept: success with [a, b] yields Success(a). A null result, an empty success or a
     * failure all become Error with a blank HotwordItem.
     */
    val hotwordsState: LiveData<Holder<HotwordItem>> =
        hotwords.map {
            val value = it?.data
            when {
                it == null -> Holder.Error(msg = "", data = HotwordItem())
                it.isSuccess() && !value.isNullOrEmpty() -> Holder.Success(
                    data = value.first()
                )

                it.isLoading() -> Holder.Loading(data = HotwordItem())
                else -> Holder.Error(msg = "", data = HotwordItem())
            }
        }

    val searchEvent: CashLiveData<CharSequence> = CashLiveData()

    val keyword = ObservableField<CharSequence>()

    suspend fun loadHotwords() = SearchLoadCoroutine(this).load()

    fun search(keyword: String, activity: UnlockHostActivity) {
        // Posts the keyword as given, even if empty, before any tracking or fragment work;
        // postValue delivers it to observers asynchronously.
        searchEvent.postValue(keyword)
        (activity as SearchingActivity?)?.let {
            // An empty keyword is replaced only for the tracked parameters; the fragment below
            // still receives the original keyword.
            val searchKeyword = keyword.ifEmpty { TextDecoder.decode(byteArrayOf(), 197) }
            val map = ParamsBuilder.of(byteArrayOf(), 172, searchKeyword)
            map[TextDecoder.decode(byteArrayOf(), 33)] = searchKeyword
            EventTracker.instance.logEvent(StringDecoder.decode(byteArrayOf(), 112), map)
            map.clear()
            SearchResultFragment.instance(keyword).also { fragment ->
                it.showFragment(fragment)
            }
        }
    }

    fun getLogger(): AppLog.Logger = AppLog.tag(TextDecoder.decode(byteArrayOf(), 27))

    // Serves cached hotwords for up to an hour; afterwards refreshes them and falls back to the cache.
    suspend fun fetchHotwords(): List<HotwordItem> {
        val key = TextDecoder.decode(byteArrayOf(), 69)
        val cache = withContext(DispatcherProvider.get().io) {
            DSCache.instance.get(key)
        }
        var hotwordList: List<HotwordResponse>? = null
        // A missing entry always forces a refresh. Otherwise abs makes a cache time in the future
        // count as stale too: an entry written 61 minutes ago gives 3,660,000 ms, which is more
        // than 3,600,000, so it refreshes.
        var shouldRefresh = (cache == null)
        if (cache != null) {
            shouldRefresh =
                abs(System.currentTimeMillis() - cache.time) > TimeUnit.HOURS.toMillis(1)
            hotwordList = GsonUtil.fromJsonList(cache.json, HotwordResponse::class.java)
        }
        // Keeps the parsed cache so an empty or failed network result can fall back to it.
        val cachedList = hotwordList

        if (!shouldRefresh) {
            return hotwordList.orEmpty().map { HotwordItem(it.label) }
        }
        try {
            hotwordList = HotwordApi.service.getHotwords().await(AwaitMode.FIRST, null).data?.list
            if (hotwordList.isNullOrEmpty()) {
                getLogger().log(StringDecoder.decode(byteArrayOf(), 114))
                hotwordList = emptyList()
            } else {
                val list = hotwordList
                // The write-back is launched in viewModelScope and not awaited, so this method
                // returns before the cache is stored; only the write itself runs on IO.
                viewModelScope.launch {
                    val dispatchers = DispatcherProvider.get()
                    val json: String = GsonUtil.getGson().toJson(list)
                    withContext(dispatchers.io) {
                        DSCache.instance.set(key, json)
                    }
                }
            }
        } catch (e: Exception) {
            getLogger().logError(e, StringDecoder.decode(byteArrayOf(), 120))
            hotwordList = emptyList()
        }
        // If there is no cache to fall back to, the result is an empty list.
        if (hotwordList.isNullOrEmpty()) {
            hotwordList = cachedList
        }
        return hotwordList.orEmpty().map { HotwordItem(it.label) }
    }

    companion object {
        init {
            // The decoded value is intentionally unused.
            StringDecoder.decode(byteArrayOf(), 149)
        }
    }
}
