package app.ads.config

import app.config.api.model.OnlineConfig
import app.config.api.model.SessionManager
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ad settings' key filters mark each key by the server's list (every key name is hidden: ""). */
@RunWith(RobolectricTestRunner::class)
class KeyFilterTest {

    private fun serverList(json: String) {
        SessionManager.runtimeRef.value =
            Gson().fromJson(Gson().toJson(mapOf("params" to mapOf("" to json))), OnlineConfig::class.java)
    }

    @After
    fun clear() {
        SessionManager.runtimeRef.value = null
    }

    @Test
    fun aKeyOnTheServersListIsMarkedAndTheChannelsCheckSeesIt() {
        serverList("[\"\", \"Ad_Key\"]")
        val filter = LowerCaseListSource()
        // the server's names are compared in lower case
        assertEquals(listOf("", "ad_key"), filter.getAvailableKeys())
        assertTrue(filter.cache[""]!!.isNotEmpty())
        // the build's channel (none set: "") reads the marked value, not the hidden expected one
        assertFalse(filter.isAvailable())
    }

    @Test
    fun withoutTheServersListNoKeyIsMarked() {
        val filter = LowerCaseListSource()
        assertEquals(emptyList<String>(), filter.getAvailableKeys())
        assertEquals("", filter.cache[""])
        assertTrue(filter.isAvailable())
        serverList("not a list")
        assertEquals(emptyList<String>(), filter.getAvailableKeys())
    }

    @Test
    fun theXorFilterStopsAtItsHiddenListName() {
        val e = runCatching { XorListSource() }.exceptionOrNull()
        assertTrue(e is ArrayIndexOutOfBoundsException)
        assertEquals("XorListSource.kt", e!!.stackTrace[0].fileName)
    }
}
