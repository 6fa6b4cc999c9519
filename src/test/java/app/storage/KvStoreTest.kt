/*
 * Checks that the app's key-value stores read back what they write under Robolectric: an int
 * through KvStore, a long written through MmkvStore's storedValue and read through its storedTime,
 * and a JSON rules document encoded straight into the gallery store's kv that must come back from
 * ConfigStore as three empty lists.
 */
package app.storage

import app.battery.storage.MmkvStore
import app.config.ConfigStore
import app.gallery.storage.KeyValueStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KvStoreTest {

    @Test
    fun storedValuesReadBackThroughTheStores() {
        // the keys are hidden strings; the stand-in yields "" for each, so the stores share one key here
        val store = KvStore.getInstance()
        store.putValue(7)
        assertEquals(7, store.getValue())

        val battery = MmkvStore.getInstance()
        battery.storedValue = 1234L
        assertEquals(1234L, battery.storedTime)
    }

    @Test
    fun configReadsTheRulesSavedInTheStore() {
        KeyValueStore.instance.kv.encode("", """{"first":[],"second":[],"third":[]}""")
        val config = ConfigStore.factory.config
        assertTrue(config.first.isEmpty() && config.second.isEmpty() && config.third.isEmpty())
    }
}
