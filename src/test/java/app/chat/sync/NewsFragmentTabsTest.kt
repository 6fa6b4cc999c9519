package app.chat.sync

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import app.container.ContainerActivity
import app.navigation.EventLogger
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.rxjava3.disposables.Disposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The news tab host in the container activity, and what its tab loaders do with it. */
@RunWith(RobolectricTestRunner::class)
class NewsFragmentTabsTest {

    private fun start(): NewsFragment {
        val path = "/test/fragment/news_tabs"
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas[path] = RouteMeta.build(RouteType.FRAGMENT, NewsFragment::class.java, path, "test", 0, 0)
        }
        // the host's route extra is a hidden string: the hook stand-in yields ""
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("", path)
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        return activity.supportFragmentManager.findFragmentById(android.R.id.content) as NewsFragment
    }

    private fun Throwable.site() = stackTrace.first().let { it.fileName + ":" + it.lineNumber }

    // Loaded tabs and a failed load both stop at their log text, an inline XOR loop over an empty array.
    @Test
    fun tabsLoadedAndLoadErrorStopAtTheirHiddenLogText() {
        val host = start()
        val channels = listOf(ChannelInfo("1", "Top", true), ChannelInfo("2", "Off", false))
        val loaded = assertThrows(ArrayIndexOutOfBoundsException::class.java) { TabsLoadedConsumer<Any>(host).accept(channels) }
        assertEquals("TabsLoadedConsumer.kt:23", loaded.site())
        val failed = assertThrows(ArrayIndexOutOfBoundsException::class.java) { ErrorConsumer<Any>(host).accept(IllegalStateException()) }
        assertEquals("ErrorConsumer.kt:14", failed.site())
        assertEquals(0, host.binding.tabLayout.tabCount)
        assertEquals(emptyList<ChannelInfo>(), host.tabsState.get())
        // the load's end clears the pending request
        host.pendingTask = Disposable.empty()
        OwnerClearer(host).run()
        assertNull(host.pendingTask)
    }

    // Setting up the pages joins the tab strip and the pager both ways and reports each page shown with its title.
    @Test
    fun tabSetupJoinsStripAndPagerAndReportsEachPage() {
        val seen = ArrayList<Pair<String, Map<String, String>?>>()
        app.cache.probe.EventTracker.registerLogger(object : EventLogger {
            override fun logMessage(msg: String) = Unit
            override fun logEvent(name: String, map: Map<String, String>?) { seen.add(name to map) }
        })
        val host = start()
        val tabs = listOf(ChannelInfo("1", "Top", true), ChannelInfo("2", "Sports", true))
        host.pages = object : NewsPagerAdapter(host, tabs) {
            override fun createFragment(position: Int): Fragment = Fragment()
        }
        tabs.forEach { host.binding.tabLayout.addTab(host.binding.tabLayout.newTab().setText(it.title)) }
        TabSetupTask(host).run()
        assertSame(host.pages, host.binding.viewPager.adapter)

        host.binding.tabLayout.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, host.binding.viewPager.currentItem)
        // both parameter keys are hidden (""): the title, put last, is the one kept
        assertEquals("" to mapOf("" to "Sports"), seen.last())

        host.binding.viewPager.setCurrentItem(0, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, host.binding.tabLayout.selectedTabPosition)
    }

}
