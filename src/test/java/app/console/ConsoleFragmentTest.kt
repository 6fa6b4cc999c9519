/*
 * Opens ConsoleFragment the way the password gate does, then checks its rows, its switch and the
 * route formatter. openConsole first marks the password as already given in the task's kv store,
 * then runs the task eight times, so it adds a console instead of asking. Each call adds another
 * fragment, so the last one is returned. ConfigStore.Current.key is shared static state, so it is
 * cleared after every test.
 */
package app.console

import android.os.Looper.getMainLooper
import androidx.appcompat.app.AppCompatActivity
import app.ads.config.ConfigStore
import app.ads.config.ConfigStore.Route2
import app.base.data.local.prefs.work.WorkPrefs
import app.cache.probe.AppProxy
import app.config.abmatch.ConfigKeys
import app.console.config.ProxyConfig
import app.console.config.rules.RuleSet
import app.console.ui.ConsoleFragment
import app.console.ui.ConsoleItemFormatter
import app.console.ui.PasswordDialogTask
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The console window the password gate opens lists the app version, the rule count and the session start. */
@RunWith(RobolectricTestRunner::class)
class ConsoleFragmentTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After
    fun reset() {
        ConfigStore.Current.key = null
    }

    private fun openConsole(): ConsoleFragment {
        val task = PasswordDialogTask(activity)
        task.kv.encode(task.storedKey, true)
        // Runs one to seven do nothing; only the eighth run acts, as PasswordDialogTaskTest also
        // shows.
        repeat(8) { task.run() }
        shadowOf(getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<ConsoleFragment>().last()
    }

    @Test
    fun theConsoleListsTheCurrentConfigsValuesAndFallsBackWithoutOne() {
        ConfigStore.Current.key = ProxyConfig(RuleSet(7))
        val console = openConsole()
        // The rows appear in order: app version, then the RuleSet's count (7 becomes "7"), then
        // the session start.
        assertEquals(listOf(AppProxy.appVersion, "7", ""), console.items.map { it.text.toString() })
        assertEquals(3, console.binding.recyclerView.adapter!!.itemCount)

        // no config, or one without rules: every row shows its (hidden, here empty) fallback text
        ConfigStore.Current.key = ProxyConfig(null)
        assertEquals(listOf("", "", ""), openConsole().items.map { it.text.toString() })
    }

    @Test
    fun theSwitchKeepsItsStateForTheNextOpening() {
        val console = openConsole()
        assertFalse(console.binding.checkBox.isChecked)
        console.binding.checkBox.isChecked = true
        assertTrue(WorkPrefs.getFlag(ConfigKeys.KEY_VALUE, false))
        // A new console reads the flag stored under ConfigKeys.KEY_VALUE, so its box comes back
        // already checked.
        assertTrue(openConsole().binding.checkBox.isChecked)
    }

    @Test
    fun aRouteWithoutPathsPrintsAsNameValueAndItsClosingText() {
        // An empty pathList and a null one print the same text: name, a colon, the value, the
        // close text and a closing bracket.
        assertEquals("main:1off]", ConsoleItemFormatter(route(emptyList())))
        assertEquals("main:1off]", ConsoleItemFormatter(route(null)))
    }

    private fun route(paths: List<String>?) = Route2().apply { name = "main"; valueText = "1"; closeText = "off"; pathList = paths }
}
