/*
 * Checks that following the launcher through the splash ends on MainActivity, with its tab bar and
 * pager attached to the window and shown.
 */
package app.main

import androidx.viewpager.widget.ViewPager
import app.cache.probe.AppProxy
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @After
    fun tearDown() {
        // Reaching the main screen sets the shared start signal, and clearing it keeps the signal
        // from carrying over to the next test.
        AppProxy.readyState.value = null
    }

    @Test
    fun launcherOpensMainScreenWithTabsAndPager() {
        val activity = StartProgram.startLauncher()
        assertTrue(activity is MainActivity)
        val main = activity as MainActivity
        assertNotNull(main.findViewById<TabLayout>(main.getTabLayout().id))
        assertNotNull(main.findViewById<ViewPager>(main.getViewPager().id))
        assertTrue(main.getTabLayout().isShown)
        assertTrue(main.getViewPager().isShown)
    }
}
