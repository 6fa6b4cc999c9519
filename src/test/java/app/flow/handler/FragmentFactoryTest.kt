package app.flow.handler

import app.ad.flow.ui.close.FlowFragmentFactory
import app.ads.config.ConfigStore.Route2
import app.ads.loader.FragmentSessionImpl
import app.ads.fragment.fragmentLoadCoroutine
import app.launch.fragment.routing.FragmentLauncher
import app.news.tabs.FeatureRegistry
import android.os.Parcel
import androidx.fragment.app.Fragment
import org.robolectric.RuntimeEnvironment
import com.tz.gg.appproxy.config.bean.FlowPath
import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FragmentFactoryTest {

    private fun route(kind: String, vararg paths: String) = Route2().apply { name = kind; pathList = paths.toList() }

    private fun siteOf(error: Throwable?): String {
        assertTrue(error is ArrayIndexOutOfBoundsException)
        return error!!.stackTrace.first { !it.className.startsWith("java.") }.let { "${it.fileName}:${it.lineNumber}" }
    }

    @Test
    fun aFlowStartsFromItsRouteAndStopsAtTheHandlersHiddenEventName() {
        // every hidden flow kind reads "" here: the first branch (ApiResult.kindA) takes the route, the close-ad page
        val error = runCatching { runBlocking { fragmentLoadCoroutine(Ref.ObjectRef<Route2>().apply { element = route("") }) } }
        assertEquals("FlowFragmentFactory.kt:28", siteOf(error.exceptionOrNull()))
        // a kind no branch names has no handler; the error message is hidden (FragmentLoadCoroutine.kt:25)
        val unknown = runCatching { runBlocking { fragmentLoadCoroutine(Ref.ObjectRef<Route2>().apply { element = route("news") }) } }
        assertEquals("FragmentLoadCoroutine.kt:25", siteOf(unknown.exceptionOrNull()))
    }

    @Test
    fun kindsMapToTheirHandlers() {
        assertTrue(FragmentFactory.createHandler(FragmentFactory.FlowParams(route(""), "flow")) is FlowFragmentFactory)
        assertNull(FragmentFactory.createHandler(FragmentFactory.FlowParams(route("news"), "flow")))
    }

    // No route reaches this handler from the start (above: the first branch takes every hidden kind). Made here, it
    // stops at its hidden event name (line 47), before its pick among the sections the registry holds (lines 51-80).
    @Test
    fun thePopupHandlerOpensOverTheTaskAndStopsAtItsEventName() {
        assertEquals(listOf(25, 24, 23, 21, 20, 15, 14, 13, 11, 7), FeatureRegistry.getINSTANCE().tabs.keys.toList())
        val handler = FragmentFactory(FragmentFactory.FlowParams(route("popup", "a|ad"), "flow"))
        val launcher = FragmentLauncher(RuntimeEnvironment.getApplication(), Fragment())
        handler.bind(launcher)
        assertEquals(17, launcher.requestCode)
        assertEquals(1, launcher.pendingFlag)
        assertFalse(launcher.keepState)
        val route = route("popup")
        assertEquals("FragmentFactory.kt:47", siteOf(runCatching { handler.createFragment(route, FragmentSessionImpl(route)) }.exceptionOrNull()))
    }

    @Test
    fun aFlowPathKeepsItsStepsInOrderAndIsKeyedByThem() {
        // the "name|adName" separator is a hidden string: nothing splits, each entry is a step with no ad name
        val path = FlowPath("home", "popup", listOf("a|ad", "", "b"))
        assertEquals("a|ad", path.getStepPath(1))
        assertEquals("", path.getStepAdName(1))
        assertTrue(path.containsStep(3))
        assertFalse(path.containsStep(2))
        assertFalse(path.containsStep(4))
        assertEquals(FlowPath("home", "popup", listOf("a|ad", "", "b")), path)
        assertNotEquals(FlowPath("home", "popup", listOf("b", "", "a|ad")), path)
        assertEquals(path.flowKey, path.param[""])

        // the page gets its path as a Serializable argument: read back (state saved, process re-made), it still finds its steps
        val bytes = java.io.ByteArrayOutputStream().also { java.io.ObjectOutputStream(it).writeObject(path) }.toByteArray()
        val back = java.io.ObjectInputStream(bytes.inputStream()).readObject() as FlowPath
        assertTrue(back.containsStep(3))
        assertEquals(path, back)
    }

    // The step goes to its page in the page's arguments: parceled (state saved, process re-made), it keeps all it carries.
    @Test
    fun aParceledStepKeepsWhatItCarries() {
        val step = FlowStep(3, true).apply {
            priority = 7
            level = 9
            from = "home"
            setFlowKey("key")
            adName1 = "ad1"
            adName4 = "ad4"
            fromConfig = true
            params = mapOf("p" to "v")
            notAd = true
            mainText = "main"
            extraText = "extra"
        }
        val parcel = Parcel.obtain()
        step.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = FlowStep.CREATOR.createFromParcel(parcel)!!
        parcel.recycle()
        assertEquals(step, back)
        assertEquals(
            listOf(7, 9, "home", "ad1", null, null, "ad4", true, true, "main", "extra", mapOf("p" to "v", "" to "key")),
            with(back) { listOf(priority, level, from, adName1, adName2, adName3, adName4, fromConfig, notAd, mainText, extraText, params()) },
        )
    }
}
