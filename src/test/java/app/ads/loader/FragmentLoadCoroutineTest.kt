package app.ads.loader

import ads.loader.timer.AdLoader
import app.ads.config.ConfigStore
import app.ads.config.ConfigStore.Route2
import com.tz.gg.pipe.AdsException
import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The page ad loader's fragment load, from the page's route through the flow handlers to the page it launches. */
@RunWith(RobolectricTestRunner::class)
class FragmentLoadCoroutineTest {

    private fun load(kind: String) = runCatching {
        val route = Route2().apply { name = kind }
        runBlocking {
            FragmentLoadCoroutine(AdLoader<Any>(), route, Ref.ObjectRef<String>().apply { element = "from test" },
                Ref.ObjectRef<ConfigStore>().apply { element = ConfigStore() }, FragmentRefreshHub).run()
        }
    }.exceptionOrNull()

    // Every hidden flow kind reads "" here: the close-ad handler takes the route and builds its page with the route's
    // session, stopping at its hidden event name (FlowFragmentFactory.kt:28) before anything is launched.
    @Test
    fun aKnownKindStopsAtItsHandlersHiddenEventName() {
        val error = load("")
        assertTrue("$error", error is ArrayIndexOutOfBoundsException)
        val site = error!!.stackTrace.first { !it.className.startsWith("java.") }
        assertEquals("FlowFragmentFactory.kt:28", "${site.fileName}:${site.lineNumber}")
        assertTrue(error.stackTrace.any { it.fileName == "FragmentLoadCoroutine.kt" && it.lineNumber == 38 })
    }

    // A kind no handler takes is refused with code 51, the page's name closing the (hidden) message.
    @Test
    fun aKindWithoutHandlerIsRefusedWithCode51() {
        val error = load("news")
        assertTrue("$error", error is AdsException)
        assertEquals(51, (error as AdsException).code)
        assertEquals("news", error.message)
    }
}
