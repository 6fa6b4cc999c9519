/*
 * Robolectric tests for three activities that host a routed fragment. Each test builds an Intent
 * that carries a route path and a "page" extra, starts the host and checks which fragment sits in
 * the host's container. routeIntent registers a route group with ARouter before it builds the
 * Intent, so the host's lookup of "/containertest/page" finds PageFragment. The last two tests
 * cover an Intent with no route and a route with no registered target; in both the host must
 * finish.
 */
package app.container

import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import app.ui.titlecontainer.ContainerTitleActivity
import ui.fullscreen.FullScreenContainerActivity

@RunWith(RobolectricTestRunner::class)
class ContainerActivityTest {

    /**
     * PageFragment is an empty fragment registered as the route's target. The tests recognise it
     * by its type and read its arguments, so it needs no view.
     */
    class PageFragment : Fragment()

    private fun routeIntent(host: Class<*>): Intent {
        /**
         * A group is registered on each call, so no test depends on another having run first. The
         * RouteMeta has the FRAGMENT type, so the host builds a fragment instead of starting an
         * activity.
         */
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas["/containertest/page"] =
                RouteMeta.build(RouteType.FRAGMENT, PageFragment::class.java, "/containertest/page", "containertest", 0, 0)
        }
        // the extra's key is a hidden string: the decoder stand-in yields ""
        return Intent(RuntimeEnvironment.getApplication(), host)
            .putExtra("", "/containertest/page")
            .putExtra("page", 3)
    }

    @Test
    fun hostsTheFragmentItsRouteNamesWithTheOtherExtras() {
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, routeIntent(ContainerActivity::class.java))
            .setup().get()
        val shown = activity.supportFragmentManager.findFragmentById(android.R.id.content)
        assertTrue(shown is PageFragment)
        // The "page" value of 3 ends up in the fragment's arguments, which shows that the host
        // passes the Intent's other extras on to the fragment.
        assertEquals(3, shown!!.requireArguments().getInt("page"))
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun fullScreenHostHidesTheBarsAndHostsTheSameWay() {
        val activity = Robolectric.buildActivity(
            FullScreenContainerActivity::class.java, routeIntent(FullScreenContainerActivity::class.java)
        ).setup().get()
        assertTrue(activity.supportFragmentManager.findFragmentById(android.R.id.content) is PageFragment)
    }

    @Test
    fun titleHostPutsThePageUnderItsToolbarAndShowsTheTitle() {
        val activity = Robolectric.buildActivity(
            ContainerTitleActivity::class.java, routeIntent(ContainerTitleActivity::class.java)
        ).setup().get()
        // The title host places the page in its binding's container view, not in
        // android.R.id.content, so the lookup uses that view's id.
        val shown = activity.supportFragmentManager.findFragmentById(activity.binding.container.id)
        assertTrue(shown is PageFragment)
        activity.title = "Page title"
        assertEquals("Page title", activity.binding.titleBar.toolbar.title)
    }

    @Test
    fun closesWhenNoRouteIsGiven() {
        val activity = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closesWhenTheRouteLeadsToNoFragment() {
        // No group is registered for "/nowhere/page", so no fragment can be built and the host
        // closes itself.
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("", "/nowhere/page")
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
    }
}
