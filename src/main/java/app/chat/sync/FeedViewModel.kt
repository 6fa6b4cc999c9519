/*
 * Loads a feed in pages of ten from the cache store, maps each item through MessageMapper, splices
 * two ad entries into every page and publishes the list through resultSubject, which feeds and
 * loadState both expose. reload keeps at most one load running by way of currentJob, and
 * retryCount picks the next page to ask for. A forced reload resets that count, clears holder and
 * cancels the running load before starting again. fetchNextPage is a second path that consumes a
 * page index from pageIndexSubject. Every subscription joins disposables, which onCleared
 * disposes.
 */
package app.chat.sync

import app.ad.nativead.cache.NativeCacheEntry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ad.storage.AdPrefs
import ad.template.AdTemplateSizes as AdTypes
import ad.template.ImageTextHolder
import ad.template.MediaPHolder
import app.core.repository.FeedRepository
import app.core.result.Holder
import app.core.result.ResultSubject
import controller.FeedController
import datasource.FeedCacheStore
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class FeedViewModel(
    val source: FeedCacheStore,
    val view: FeedController,
    val repository: FeedRepository
) : ViewModel() {

    val resultSubject: ResultSubject<List<Any>> = ResultSubject()
    /**
     * fetchNextPage reads this and sets it back to null, so each value set here starts at most one
     * request.
     */
    val pageIndexSubject = MutableLiveData<Int>()
    /**
     * Emptied on every forced reload.
     */
    val holder = SequenceHolder()

    val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Set to the running reload and reset to null by doFinally, so a non-null value that is not
     * disposed blocks new non-forced loads.
     */
    var currentJob: Disposable? = null

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Counts successful loads since the last forced reload; a non-forced load asks for page
     * retryCount + 1.
     */
    var retryCount = 0

    // Inserts an ad entry of a randomly picked type, clamped to the end of the list
    fun insertMessage(list: MutableList<Any>, page: Int, misc: String) {
        val types = AdTypes.IDS
        // Math.random() is in [0, 1), so the index runs from 0 to size - 1.
        val type = types[(Math.random() * types.size).toInt()]
        // Only type 3 gives an ImageTextHolder; 1, 2 and any other value give a MediaPHolder.
        val adHolder = when (type) {
            1 -> MediaPHolder()
            2 -> MediaPHolder()
            3 -> ImageTextHolder()
            else -> MediaPHolder()
        }
        // With a list of 4 items, page 2 inserts at index 2, but page 6 becomes 4 and appends.
        val position = if (page > list.size) list.size else page
        list.add(position, NativeCacheEntry(misc, adHolder))
    }

    fun fetchNextPage() {
        // With no pending page index there is nothing to fetch.
        val page = pageIndexSubject.value
            ?: return
        pageIndexSubject.value = null
        // The request runs on the io scheduler and may flatten without a concurrency limit;
        // results reach ListInserter on the main thread together with the consumed page, and
        // errors go to PageErrorConsumer.
        val request = io.reactivex.rxjava3.core.Observable.fromCallable(PageRequest)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .flatMap(PageFlatMapper, false, Int.MAX_VALUE)
            .doOnSubscribe(LogConsumer)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(MessageMapperHelper(this))
            .subscribe(ListInserter<ListItem>(this, page), PageErrorConsumer)
        disposables.add(request)
    }

    /** The feed's items and load state, as the news feed page observes them. */
    val feeds: ResultSubject<List<Any>>
        get() = resultSubject
    /**
     * Returns the same object as feeds, typed as LiveData for read-only observers.
     */
    val loadState: LiveData<Holder<List<Any>>>
        get() = resultSubject

    fun load(forceRefresh: Boolean) = reload(forceRefresh)

    fun loadPage(forceRefresh: Boolean) = reload(forceRefresh)

    /** A page asked for while the list was away is fetched when it comes back. */
    fun resume() = fetchNextPage()

    fun reload(forceRefresh: Boolean) {
        // True only on a forced reload while nothing is shown yet.
        val showLoading = if (forceRefresh) {
            retryCount = 0
            holder.items.clear()
            // Cancelling here lets the guard below pass, so a forced reload always starts a fresh
            // request.
            currentJob?.dispose()
            val holder = resultSubject.value
            holder == null || holder.value.isNullOrEmpty()
        } else {
            false
        }
        if (currentJob?.isDisposed == false) {
            return
        }
        // A forced reload of an empty feed asks for page 0, a forced reload over existing items
        // asks for page 1, and a plain load after two successes asks for page 3.
        val page = if (showLoading) 0 else retryCount + 1
        val job = source.fetchRange(page, 10)
            .doOnSubscribe(StatusLogger)
            .map(MessageMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { currentJob = null }
            .doOnSubscribe {
                if (forceRefresh) {
                    view.onLoadStart()
                }
            }
            .subscribe({ list ->
                retryCount++
                val result = list.toMutableList()
                // Decode the entry key in place
                val entryBytes = byteArrayOf()
                var index = 11
                while (index >= 1) {
                    entryBytes[index] = (entryBytes[index].toInt() xor entryBytes[index - 1].toInt()).toByte()
                    index--
                }
                entryBytes[0] = (67 xor entryBytes[0].toInt()).toByte()
                val entryKey = String(entryBytes, Charsets.UTF_8)
                // The second position counts the first ad; a 3-item page gets an ad at 2, and then
                // 6 is clamped to 4, so the second ad is appended.
                insertMessage(result, 2, entryKey)
                insertMessage(result, 6, entryKey)
                // A forced reload replaces the whole list, while any other load appends the page
                // to what is already shown.
                if (forceRefresh) {
                    resultSubject.value = Holder.Success<List<Any>>(result)
                    view.onLoadSuccess()
                } else {
                    val current = resultSubject.value?.value.orEmpty()
                    val target = current.toMutableList()
                    target.addAll(result)
                    resultSubject.value = Holder.Success<List<Any>>(target)
                }
                val logger = AdPrefs.logger()
                // Decode the log text in place
                val logBytes = byteArrayOf()
                index = 18
                while (index >= 1) {
                    logBytes[index] = (logBytes[index].toInt() xor logBytes[index - 1].toInt()).toByte()
                    index--
                }
                logBytes[0] = (logBytes[0].toInt() xor 199).toByte()
                logger.debug(
                    String(logBytes, Charsets.UTF_8) +
                        ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 49) + result.size +
                        o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 123) +
                        (resultSubject.value?.value?.size
                            ?: 0)
                )
            }, { throwable ->
                AdPrefs.logger().error(
                    throwable,
                    o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 8)
                )
                // A list that is already shown is kept as it is; only an empty or missing one
                // turns into an Error holder.
                var holder = resultSubject.value
                if (holder == null || holder.value.isNullOrEmpty()) {
                    // Decode the error text in place
                    val errorBytes = byteArrayOf()
                    var index = 12
                    while (index >= 1) {
                        errorBytes[index] = (errorBytes[index].toInt() xor errorBytes[index - 1].toInt()).toByte()
                        index--
                    }
                    errorBytes[0] = (errorBytes[0].toInt() xor 220).toByte()
                    holder = Holder.Error<List<Any>>(String(errorBytes, Charsets.UTF_8), null)
                }
                resultSubject.value = holder
                val show = resultSubject.value.let {
                    it == null || it.isEmpty()
                }
                // Only a forced reload reports failure to the controller.
                if (show && forceRefresh) {
                    view.onLoadFailed()
                }
            })
        // Stored after subscribing so the guard above sees this load until doFinally clears it.
        currentJob = job
        disposables.add(job)
    }
}
