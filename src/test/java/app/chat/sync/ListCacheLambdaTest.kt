/*
 * Tests what ListCacheLambda does to FeedStore. A non-empty page is added to cachedPages and
 * written as a JSON array under FeedStore.cacheKey, while an empty page adds nothing. The IO
 * scheduler is swapped for a synchronous one so that the write finishes before the asserts.
 */
package app.chat.sync

import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListCacheLambdaTest {

    @Before
    fun setUp() {
        // Work scheduled on the io scheduler now runs on the test thread, so the cache write is
        // done when the constructor returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // cachedPages is shared static state, so it is emptied here and again after each test.
        FeedStore.cachedPages.clear()
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        FeedStore.cachedPages.clear()
    }

    @Test
    fun aPageWaitsInTheStoreAndIsKeptAsJsonUnderTheStoresKey() {
        val page = listOf(FeedItem(), FeedItem())
        ListCacheLambda(page)
        // assertSame checks that the stored entry is the same list instance that was passed in.
        assertSame(page, FeedStore.cachedPages.single())
        // the store's key is not in the first commit (FeedStore.cacheKey); the list is written under it
        val json = FeedStore.cache.getString(FeedStore.cacheKey)
        assertTrue(json.startsWith("[") && json.endsWith("]"))
    }

    @Test
    fun anEmptyPageIsNotKept() {
        ListCacheLambda(emptyList())
        assertEquals(0, FeedStore.cachedPages.size)
    }
}
