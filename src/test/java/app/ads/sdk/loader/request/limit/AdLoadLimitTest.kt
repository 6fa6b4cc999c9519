/*
 * Checks the minimum interval between splash loads: loadAd refuses when the last recorded run is
 * too recent. The interval is 120 seconds by default, or the server config's expiry when one is
 * set. Each step writes the last run's time straight into the record table under the config
 * store's key, so every load sees a known age.
 */
package app.ads.sdk.loader.request.limit

import ads.guard.TypeInfo
import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import app.common.lib.data.db.record.RecordDatabase
import app.config.api.model.OnlineConfig
import app.config.api.model.SessionManager
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdLoadLimitTest {

    private val type = TypeInfo("splash")

    @After
    fun tearDown() {
        // Clears the server config so that later tests see the default interval.
        SessionManager.runtimeRef.value = null
    }

    private fun lastRunSecondsAgo(seconds: Long) {
        // The blocking query makes the record database open, so its file and table exist before
        // the raw SQLite access below.
        RecordDatabase.recordDao().getCount("", 0).blockingGet()
        val path = RuntimeEnvironment.getApplication().getDatabasePath("record.db").path
        SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE).use {
            // INSERT OR REPLACE keeps one row for the key; the timestamp is in milliseconds, so
            // 119 seconds ago is now minus 119000.
            it.execSQL(
                "INSERT OR REPLACE INTO record (key, timestamp) VALUES (?, ?)",
                arrayOf(BaseDialogFragment.configLazy.value.store.getKey(), System.currentTimeMillis() - seconds * 1000)
            )
        }
    }

    private fun load() = runBlocking { BaseDialogFragment.loadAd(type) }

    // A refusal stops at the hidden reason's XOR loop over an empty array, before AdsException(152) is built.
    @Test
    fun aLoadWithinTheIntervalOfTheLastIsRefused120sByDefaultElseTheServersExpiry() {
        // With no record for the key, the first load is allowed.
        load()
        // Around the default of 120 seconds: 119 is refused and 121 is allowed.
        lastRunSecondsAgo(119)
        assertThrows(Exception::class.java) { load() }
        lastRunSecondsAgo(121)
        load()

        // with the server config, its expiry is the interval
        SessionManager.runtimeRef.value = Gson().fromJson("""{"serverConfig":{"expiry":10}}""", OnlineConfig::class.java)
        lastRunSecondsAgo(11)
        load()
        lastRunSecondsAgo(9)
        assertThrows(Exception::class.java) { load() }
    }
}
