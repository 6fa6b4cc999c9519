package ads.loader.timer

import android.os.Looper
import app.cache.data.ResultItem
import app.news.tabs.FeatureRegistry
import app.news.tabs.PageTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BooleanConsumerTest {

    private val loads = mutableListOf<Any?>()
    private val loader = object : AdLoader<Any>() {
        override fun createRequest(key: String?): Any = "request for $key"
        override fun loadAsync(request: Any?) {
            loads += request
        }
    }

    private class Section(private val visible: Boolean) : PageTab() {
        override fun createItem() = ResultItem(0, "", "", "", "", "", "", "", "")
        override suspend fun checkVisible(data: Any?) = visible
    }

    @After
    fun tearDown() {
        FeatureRegistry.getINSTANCE().tabs.remove(25)
    }

    @Test
    fun aDueRefreshStretchesTheIntervalAndLoadsWhenTheSectionShows() {
        val consumer = BooleanConsumer<Any>(loader)
        // not due: nothing changes
        consumer.accept(false)
        assertEquals(0, loader.retryCount)

        // due, but section 25 is not registered: the interval grows and nothing loads
        consumer.accept(true)
        assertEquals(1, loader.retryCount)
        assertEquals(3_600_000L, loader.refreshInterval)
        assertNull(loader.job)

        FeatureRegistry.getINSTANCE().tabs[25] = Section(visible = false)
        consumer.accept(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(7_200_000L, loader.refreshInterval)
        assertEquals(emptyList<Any?>(), loads)

        FeatureRegistry.getINSTANCE().tabs[25] = Section(visible = true)
        consumer.accept(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any?>("request for null"), loads)
    }
}
