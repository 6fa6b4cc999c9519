package com.tz.gg.pipe.web

import android.content.Intent
import app.container.ContainerActivity
import com.alibaba.android.arouter.exception.HandlerException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The embedded web page opens from its route, takes its arguments and stops at the web page's hidden route. */
@RunWith(RobolectricTestRunner::class)
class EmbedWebFragmentTest {

    @Test
    fun opensFromItsRouteShowsItsToolbarAndStopsAtTheHiddenWebPageRoute() {
        // the route extra's key is a hidden string: the decoder stand-in yields ""
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra("", "/pipe/sense/web/embed")
        val controller = Robolectric.buildActivity(ContainerActivity::class.java, intent)
        // the inner web page is asked by a hidden route; ARouter refuses the empty path (EmbedWebFragment.kt:38)
        val stop = assertThrows(HandlerException::class.java) { controller.setup() }
        assertTrue(stop.stackTrace.any { it.className == EmbedWebFragment::class.java.name && it.lineNumber == 38 })
        val page = controller.get().supportFragmentManager.fragments.single() as EmbedWebFragment
        // the argument keys are hidden too: the injector finds no title under ""
        assertEquals(null, page.title)
        assertEquals(0, page.requireBinding().contentLayout.childCount)
    }
}
