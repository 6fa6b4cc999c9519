/*
 * Launches MainActivity through StartProgram.startLauncher and swaps its content for a TabLayout
 * tied to a ViewPager. Both are handed to TabsManager through a TabsContainer whose tab list is a
 * local var that the test reassigns. After each updateTabs call and a looper drain, it checks the
 * pager's adapter type, the tab titles and which tab fragments are added. This shows that a second
 * list replaces the first list's pages.
 */
package fragment.adapter

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.cache.probe.AppProxy
import app.main.MainActivity
import app.main.StartProgram
import app.tabs.ui.TabsContainer
import com.google.android.material.tabs.TabLayout
import com.tz.gg.kits.newtab.TabsManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper.getMainLooper
import tab.model.TabItem

/** The main screen's tab pager (TabsManager's adapter): a page is its tab item's fragment; new tabs replace the pages. */
@RunWith(RobolectricTestRunner::class)
class ItemPagerAdapterTest {

    /**
     * A minimal TabItem: only its type and title set it apart, and each createFragment call
     * returns a new plain Fragment.
     */
    private class Tab(private val type: Int, title: String) : TabItem() {
        init { name = title }
        override fun getType() = type
        override fun getTag(): String? = null
        override fun getResId() = 0
        override fun getFragmentProvider() = null
        override fun createFragment(): Fragment = Fragment()
    }

    @After
    fun tearDown() {
        AppProxy.readyState.value = null
    }

    @Test
    fun theTabsPagesAreTheirItemsFragmentsAndANewTabListReplacesThem() {
        val main = StartProgram.startLauncher() as MainActivity
        // A ViewPager that hosts fragments needs a view id to attach them to.
        val pager = ViewPager(main).apply { id = android.R.id.content + 7 }
        val tabLayout = TabLayout(main)
        main.setContentView(LinearLayout(main).apply { addView(tabLayout); addView(pager) })
        tabLayout.setupWithViewPager(pager)
        var items: List<TabItem> = listOf(Tab(1, "one"), Tab(2, "two"))
        val host = object : TabsContainer {
            override fun refresh() {}
            override fun getTabLayout() = tabLayout
            override fun getViewPager() = pager
            // Returns the current value of items, so reassigning the var changes what the next
            // updateTabs reads.
            override fun getTabItems() = items
            override fun onTabSelected(position: Int, item: TabItem?) {}
        }
        val manager = TabsManager(main, host)
        manager.updateTabs()
        // Draining the looper runs the pending fragment transactions before isAdded is checked.
        shadowOf(getMainLooper()).idle()
        assertTrue(pager.adapter is ItemPagerAdapter)
        assertEquals(listOf("one", "two"), (0 until tabLayout.tabCount).map { tabLayout.getTabAt(it)!!.text.toString() })
        val first = items[0].fragment!!
        assertTrue(first.isAdded)

        items = listOf(Tab(3, "three"))
        manager.updateTabs()
        shadowOf(getMainLooper()).idle()
        // The adapter's page 0 is the fragment stored on the new tab item.
        assertSame(items[0].fragment, manager.adapter.getItem(0))
        assertTrue(items[0].fragment!!.isAdded)
        // The first list's fragment is removed once its tab is gone; one title for one tab
        // remains.
        assertFalse(first.isAdded)
        assertEquals(1, tabLayout.tabCount)
    }
}
