package app.landing.news.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import app.container.ContainerActivity
import app.home.menu.config.Callback2
import app.navigation.EventLogger
import app.scenes.landing.R
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import logging.fragment.FragmentLogger
import logging.fragment.LogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A scene's landing news content page, opened in the container activity. */
@RunWith(RobolectricTestRunner::class)
class LandingContentNewsFragmentTest {

    @After
    fun reset() {
        LogFragment.instance.value = null
    }

    private fun start(): LandingContentNewsFragment {
        val path = "/test/fragment/landing_content_news"
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas[path] = RouteMeta.build(RouteType.FRAGMENT, LandingContentNewsFragment::class.java, path, "test", 0, 0)
        }
        // the host's route extra is a hidden string: the hook stand-in yields ""
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("", path)
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        return activity.supportFragmentManager.findFragmentById(android.R.id.content) as LandingContentNewsFragment
    }

    // No news module has registered its page provider: the page stays empty and reports nothing.
    @Test
    fun withoutANewsModuleThePageStaysEmpty() {
        val page = start()
        assertNull(page.childFragmentManager.findFragmentById(R.id.landing_content_news))
    }

    // With a provider, its page (asked for by the hidden route, "") shows in the content frame and the show is reported.
    @Test
    fun theProvidersNewsPageShowsAndIsReported() {
        val news = Fragment()
        val asked = ArrayList<String>()
        LogFragment.instance.value = object : FragmentLogger {
            override fun currentFragment(index: Int, tag: String): Fragment = news.also { asked.add(tag) }
            override fun enableLivedata(callback: Callback2<Boolean>) = Unit
        }
        val seen = ArrayList<Pair<String, Map<String, String>?>>()
        app.cache.probe.EventTracker.registerLogger(object : EventLogger {
            override fun logMessage(msg: String) = Unit
            override fun logEvent(name: String, map: Map<String, String>?) { seen.add(name to map) }
        })
        val page = start()
        page.childFragmentManager.executePendingTransactions()
        assertEquals(listOf(""), asked)
        assertSame(news, page.childFragmentManager.findFragmentById(R.id.landing_content_news))
        // all three parameter keys are hidden (""): the last value put is the one kept
        assertEquals("" to mapOf("" to ""), seen.last())
    }
}
