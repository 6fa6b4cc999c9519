/*
 * Checks two device pieces: Callback2 passes each on/off switch to the callback ActivityUtils
 * holds, and clears Toggle.enabled when switched off, while StateHolder turns a foreground flag
 * into a state record that it stamps in TimeStamps and dispatches to every StateReceiver in the
 * registry.
 */
package app.boot.device

import androidx.lifecycle.Observer
import app.component.CallbackRegistry
import app.core.ui.base.events.StateReceiver
import app.core.ui.base.events.registry.ActivityUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The device pieces: the on/off listener and the state records. */
@RunWith(RobolectricTestRunner::class)
class DeviceStateTest {

    /**
     * The callback sits on a shared singleton, so it is cleared after each test so that later
     * tests do not feed this list.
     */
    @After
    fun reset() {
        ActivityUtils.getInstance().boolCallback = null
    }

    @Test
    fun theSwitchTellsTheAppAndOnlyTurningOffStopsTheModule() {
        val told = mutableListOf<Boolean>()
        ActivityUtils.getInstance().boolCallback = Observer { told += it }
        Toggle.enabled.set(true)
        Callback2().onEnabledChanged(true)
        assertTrue(Toggle.enabled.get())
        Callback2().onEnabledChanged(false)
        assertFalse(Toggle.enabled.get())
        assertEquals(listOf(true, false), told)
    }

    @Test
    fun theForegroundFlagPicksTheRecordThatIsStampedAndDispatched() {
        val got = mutableListOf<Pair<String, Int>>()
        val registry = CallbackRegistry<StateReceiver>()
        registry.add(object : StateReceiver {
            override fun onStateChanged(text: String, stateId: Int) {
                got += text to stateId
            }
        })
        val holder = StateHolder(registry)
        TimeStamps.timestamps.clear()
        // The flag picks the record: true dispatches id 2 and false id 1, whatever the second
        // argument (1 or 3) is.
        holder.setState(true, 1)
        holder.setState(false, 3)
        // each state's text is a hidden string: the stand-in gives ""
        assertEquals(listOf("" to 2, "" to 1), got)
        assertTrue(TimeStamps.timestamps.get(2) > 0 && TimeStamps.timestamps.get(1) > 0)
    }
}
