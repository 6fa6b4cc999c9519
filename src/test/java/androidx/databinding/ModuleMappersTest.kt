package androidx.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import app.common.lib.res.databinding.LibcommonFragmentHeaderBinding
import com.lsyandroiddc.cqgctsalloy.uu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The module mappers join the app-level mapper after the app's own: DataBindingUtil reaches them by layout. */
@RunWith(RobolectricTestRunner::class)
class ModuleMappersTest {

    private val inflater get() = LayoutInflater.from(RuntimeEnvironment.getApplication())

    // The failure a module layout meets in its module's mapper: the site that threw.
    private fun refusal(layoutId: Int): Pair<Exception, StackTraceElement> {
        try {
            DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, FrameLayout(RuntimeEnvironment.getApplication()), false)
        } catch (e: RuntimeException) {
            return e to e.stackTrace.first { it.methodName == "getDataBinder" }
        }
        fail("layout $layoutId was bound")
        throw AssertionError()
    }

    // A layout that the app's mapper and lib_common's both know is bound by the app's (asked first).
    @Test
    fun appMapperAnswersFirst() {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.libcommon_fragment_header, null, false)
        assertTrue(binding is LibcommonFragmentHeaderBinding)
    }

    // A module's own layout reaches its module's mapper, which compares the root's tag with its hidden layout tag
    // ("" here) and refuses it; a root without a tag is refused at the hidden "needs a tag" message.
    @Test
    fun moduleLayoutsStopAtTheHiddenTag() {
        val (web, webSite) = refusal(R.layout.pi__layout_web)
        assertTrue(web is IllegalArgumentException)
        assertEquals("layout/pi__layout_web_0", web.message)
        assertEquals("com.tz.gg.pipe.DataBinderMapperImpl", webSite.className)

        val (gallery, gallerySite) = refusal(R.layout.cleanupx_gallery_native_render)
        assertTrue(gallery is IllegalArgumentException)
        assertEquals("com.vellafen.gallery.DataBinderMapperImpl", gallerySite.className)

        val (phrase, phraseSite) = refusal(R.layout.game_phrase_fragment_phrase)
        assertEquals(RuntimeException::class.java, phrase.javaClass)
        assertEquals("com.mc.cpyr.module_phrase.DataBinderMapperImpl", phraseSite.className)
    }

    // The last four modules' own layouts (none bound by the app's mapper) reach their mappers and stop there too.
    @Test
    fun cleanupAndWifiModuleLayoutsStopAtTheHiddenTag() {
        mapOf(
            R.layout.cleanup_item_media_clean to "com.vellafen.moduleclean.DataBinderMapperImpl",
            R.layout.cleanup_fragment_point_tool to "com.vellafen.module.cleanup.DataBinderMapperImpl",
            R.layout.wifi_include_btn to "com.vellafen.module.wifi.DataBinderMapperImpl",
            R.layout.activity_main to "com.vellafen.vest.blue36wifi.DataBinderMapperImpl",
        ).forEach { (layout, mapper) ->
            val (e, site) = refusal(layout)
            assertTrue(e is IllegalArgumentException)
            assertEquals(mapper, site.className)
        }
    }
}
