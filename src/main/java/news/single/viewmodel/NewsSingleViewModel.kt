package news.single.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ads.feed.cpu.CpuFeedSource
import app.base.ui.ApiViewModel
import app.home.menu.config.Resource
import app.parcel.model.PushMessage

/** Loads the single-feed page's channel from the Baidu content feed, a page at a time. */
class NewsSingleViewModel : ApiViewModel() {

    val listResult = MutableLiveData<Resource<List<PushMessage>>>()
    val moreResult = MutableLiveData<Resource<List<PushMessage>>>()

    /** The last page loaded. */
    private var page = 1

    fun load(channel: String) = launch {
        val result = CpuFeedSource.lazyInstance.value.fetchPage(channel, 1)
        if (result.isSuccess()) {
            page = 1
        }
        listResult.value = result
    }

    fun loadMore(channel: String) = launch {
        val result = CpuFeedSource.lazyInstance.value.fetchPage(channel, page + 1)
        if (result.isSuccess()) {
            page++
        }
        moreResult.value = result
    }

    /** The rows for a page of items (refresh: the first page). */
    fun buildItems(refresh: Boolean, list: List<PushMessage>): List<Any> = list.toList()
}
