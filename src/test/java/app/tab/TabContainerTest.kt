/*
 * Drives the tab container two ways: it hosts a tab page inside ContainerActivity through an
 * ARouter route added at run time, and it calls TabContainerViewModel.loadDataSync directly
 * against an OnlineConfig placed in SessionManager. Locale, privacy consent, the FragmentRequest
 * supplier and the runtime config are all process-wide statics. Each test sets the ones it needs,
 * and reset() puts them back so no test changes the outcome of the next.
 */
package app.tab

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.cache.probe.AppProxy
import app.config.api.model.OnlineConfig
import app.config.api.model.SessionManager
import app.container.ContainerActivity
import app.openlib.main.databinding.FragmentTabContainerBinding
import app.route.fragment.FragmentRequest
import app.tab.container.load.TabContainerFragment
import app.tab.container.load.TabContainerViewModel
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import io.reactivex.rxjava3.functions.BiFunction
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TabContainerTest {

    /** A content tab page as the hidden tab routes hand them out: the tab's type names its server entry. */
    class NewsTabPage : TabContainerFragment() {
        override val tabName = "news"
        override fun showsTabs() = true
    }

    private val locale = Locale.getDefault()

    @After
    fun reset() {
        Locale.setDefault(locale)
        AppProxy.privacyGranted = false
        FragmentRequest.requests = null
        SessionManager.runtimeRef.value = null
    }

    private fun serverTabs(vararg types: String) {
        // Builds serverConfig as tab1, tab2 and so on in argument order, each entry with the given
        // type and sdkType "dp". For example, serverTabs("video", "") gives tab1 a video type and
        // tab2 an empty type. The map goes through Gson JSON so that OnlineConfig is built by its
        // own deserialisation.
        val tabs = types.mapIndexed { i, type -> "tab${i + 1}" to mapOf("type" to type, "sdkType" to "dp") }.toMap()
        SessionManager.runtimeRef.value = Gson().fromJson(Gson().toJson(mapOf("serverConfig" to tabs)), OnlineConfig::class.java)
    }

    private fun load(type: String): Pair<Int, Fragment?> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = ViewModelProvider(activity).get(TabContainerViewModel::class.java)
        // loadDataSync suspends, so runBlocking waits for it on the test thread. In the cases
        // below, code 0 comes with the page fragment as data, and code 1 means the load was
        // refused.
        val resource = runBlocking { model.loadDataSync(activity, type) }
        return resource.code to resource.data
    }

    @Test
    fun tabPageShowsItsTabRowThenStopsAtTheHiddenTabRowCall() {
        // Adding the route group at run time gives ContainerActivity a path that resolves to
        // NewsTabPage as a fragment route.
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas["/tabtest/news"] = RouteMeta.build(RouteType.FRAGMENT, NewsTabPage::class.java, "/tabtest/news", "tabtest", 0, 0)
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("", "/tabtest/news")
        // Only create() and start() run here, so the page and its binding exist. resume() is left
        // for the assertion below, because the first-visible step runs there.
        val controller = Robolectric.buildActivity(ContainerActivity::class.java, intent).create().start()
        val page = controller.get().supportFragmentManager.findFragmentById(android.R.id.content) as NewsTabPage
        assertEquals(View.VISIBLE, (page.binding as FragmentTabContainerBinding).tabContainer.visibility)
        // onFirstVisible sets up the tab row through a view method whose name is hidden
        assertThrows(NoSuchMethodException::class.java) { controller.resume() }
    }

    @Test
    fun newsTabLoadsThePageTheAdModuleHandsOut() {
        Locale.setDefault(Locale.CHINA)
        serverTabs("video", "")
        val page = Fragment()
        var asked: FragmentRequest.Request2? = null
        // The supplier checks that it was asked for place 1, records the request and returns the
        // fixed fragment. assertSame below then shows the model hands that fragment back
        // unchanged.
        FragmentRequest.requests = BiFunction { place, request -> asked = request; assertEquals(1, place); page }
        val (code, data) = load("")
        assertEquals(0, code)
        assertSame(page, data)
        // no novel config: an empty SDK type, preloaded
        assertEquals("", asked!!.payload.sdkType)
        assertEquals(true, asked!!.cacheable)
    }

    @Test
    fun refusedWithoutAnEntryWithPrivacyGrantedOrWithoutAnAdModule() {
        Locale.setDefault(Locale.CHINA)
        serverTabs("")
        // Only an empty-typed tab is configured, so asking for "video" finds no server entry and
        // is refused with code 1.
        assertEquals(1, load("video").first)
        // The entry exists now, but FragmentRequest.requests is still null from reset(). With no
        // ad module to ask, this load is refused too.
        assertEquals(1, load("").first)
        // This is the setup of the successful news test, except that privacy is granted, and the
        // load is still refused. A granted privacy flag alone closes this path.
        AppProxy.privacyGranted = true
        FragmentRequest.requests = BiFunction { _, _ -> Fragment() }
        assertEquals(1, load("").first)
    }

    @Test
    fun outsideTheServedRegionTheGateClosesAndStopsAtItsHiddenMessage() {
        // Under Locale.US the gate closes before any config is read; CHINA passes in the tests
        // above. The exception comes from the closed gate's message step.
        Locale.setDefault(Locale.US)
        serverTabs("")
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { load("") }
    }
}
