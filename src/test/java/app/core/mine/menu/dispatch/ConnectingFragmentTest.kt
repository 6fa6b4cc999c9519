package app.core.mine.menu.dispatch

import org.robolectric.RuntimeEnvironment
import app.config.api.model.OnlineConfig
import app.config.api.model.SessionManager
import app.mine.cache.CacheHolder
import app.parcel.Item
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ConnectingFragmentTest {

    private val context = RuntimeEnvironment.getApplication()

    @After
    fun clearSession() = SessionManager.runtimeRef.setValue(null)

    // A menu click with a badge clears it, saves the menu and selects the row; item 0 with no
    // account configuration from the server refuses with a toast.
    @Test
    fun clickingABadgedItemSavesTheMenuAndRefusesWithoutConfig() {
        val cache = CacheHolder()
        val model = ConnectingFragment(cache)
        val item = Item(type = 0, count = 3, body = "new")
        model.pendingItems = mutableListOf(item)

        model.dispatchAd(context, 2, item)
        ShadowLooper.idleMainLooper()

        assertEquals(0, item.count)
        assertEquals("", item.body)
        assertEquals(2, model.indexLive.value)
        assertEquals(listOf(item), cache.menuRepository.value.getMenu()?.items)
        assertEquals(1, ShadowToast.shownToastCount())
    }

    // The lottery row (1) stays closed while the server's lottery flag does not match; a click with
    // no badge leaves the selection alone.
    @Test
    fun lotteryRowStaysClosedWhenTheServerFlagDiffers() {
        SessionManager.runtimeRef.setValue(Gson().fromJson("""{"accountConfig":{"lottery":"off"}}""", OnlineConfig::class.java))
        val model = ConnectingFragment(CacheHolder())

        model.dispatchAd(context, 1, Item(type = 1))
        ShadowLooper.idleMainLooper()

        assertEquals(null, model.indexLive.value)
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
