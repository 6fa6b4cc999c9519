/*
 * Hosts news tab fragments in a bare FragmentActivity and checks which child page each places in
 * ResIds.container_layout. The child depends on the ConnectionState in LogConfig.instance.handlers
 * and on the tab index passed in the arguments. A failed or empty Resource leaves no child and
 * shows the empty view instead. The content-SDK tab watches DpSdkInitializer: it shows a
 * placeholder while start-up has not succeeded and adds its widget once initResult turns true.
 */
package app.news

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ads.feed.init.DpSdkInitializer
import app.home.menu.config.Resource
import app.lockscreen.ResIds
import app.news.client.main.databinding.CoolDownFragmentBinding
import app.news.factory.NewsMultiFragment
import app.news.fragment.NewsFragment
import app.news.ui.main.databinding.FragmentNewsBinding
import news.single.viewmodel.NewsSingleFragment
import app.news.ui.main.feed.tabs.list.NewsListFragment
import app.parcel.model.ConnectionState
import logging.fragment.LogConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The news tab shows the news style the config names, and the content-SDK tab waits for the SDK. */
@RunWith(RobolectricTestRunner::class)
class NewsTabTest {

    /**
     * The tab index goes in as the fragment's argument before it is attached.
     */
    private fun <F : Fragment> host(page: F, tab: Int): F {
        // the argument key is a hidden string: the decoder stand-in yields ""
        page.arguments = Bundle().apply { putInt("", tab) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the page synchronously; idling the looper afterwards runs the work
        // the page posted, such as an observer delivering the current config.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        ShadowLooper.idleMainLooper()
        return page
    }

    private fun NewsFragment.shown(): Fragment? = childFragmentManager.findFragmentById(ResIds.container_layout)

    @Test
    fun configStyleChoosesTheNewsPage() {
        LogConfig.instance.handlers.value = Resource(0, data = ConnectionState(2))
        // With style 2, tab 0 shows the single-channel page.
        assertTrue(host(NewsFragment(), 0).shown() is NewsSingleFragment)

        LogConfig.instance.handlers.value = Resource(0, data = ConnectionState(1))
        val list = host(NewsFragment(), 0)
        assertTrue(list.shown() is NewsListFragment)
        // With style 1, tab 0 shows the list page and tab 1 shows the multi-channel page.
        assertTrue(host(NewsFragment(), 1).shown() is NewsMultiFragment)

        // a later config replaces the page
        LogConfig.instance.handlers.value = Resource(0, data = ConnectionState(2))
        ShadowLooper.idleMainLooper()
        // The page already hosted keeps observing handlers and swaps its child when the style
        // changes.
        assertTrue(list.shown() is NewsSingleFragment)
    }

    @Test
    fun failedOrEmptyConfigShowsTheEmptyView() {
        LogConfig.instance.handlers.value = Resource(1, "offline")
        val failed = host(NewsFragment(), 0)
        assertNull(failed.shown())
        assertEquals(View.VISIBLE, (failed.binding as FragmentNewsBinding).emptyView.visibility)

        LogConfig.instance.handlers.value = Resource(0)
        val empty = host(NewsFragment(), 0)
        assertEquals(View.VISIBLE, empty.binding.emptyView.visibility)
    }

    @Test
    fun contentSdkTabRetriesStartUpThreeTimesThenShowsWidgetOnceReady() {
        val page = host(app.news.ui.NewsFragment(), 0)
        // Start-up is attempted three times before the tab gives up and waits.
        assertEquals(3, DpSdkInitializer.initRetryCount.get())
        assertEquals(View.VISIBLE, (page.binding as CoolDownFragmentBinding).placeholderView.visibility)
        assertNull(page.childFragmentManager.findFragmentById(ResIds.container_layout))

        // Posting true to initResult is what the tab waits for; idling then delivers it.
        DpSdkInitializer.initResult.value = true
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, (page.binding as CoolDownFragmentBinding).placeholderView.visibility)
        assertTrue(page.childFragmentManager.findFragmentById(ResIds.container_layout) != null)
    }
}
