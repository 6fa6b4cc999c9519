/*
 * Checks three ways a page gets shown in a container activity: BaseContainerActivity hosting a
 * fragment handed over through ContentHolder, FragmentLauncher starting FragmentContainerActivity,
 * and DeepLinkActivity passing a link's path to ARouter. The hand-over state is process-wide:
 * ContentHolder.instance is replaced before the first build, and the routed service writes into
 * the companion's opened field.
 */
package ui.container

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.common.data.store.memory.holder.ContentHolder
import app.launch.fragment.routing.FragmentLauncher
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import deeplink.entry.ui.DeepLinkActivity
import host.ui.container.FragmentContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseContainerActivityTest {

    class PageFragment : Fragment()

    @Test
    fun hostsTheFragmentHandedOverOnceAndClosesWithoutOne() {
        /**
         * The fragment is put under the container's key; the first activity to read it takes it,
         * which is why the second build finds none and finishes.
         */
        ContentHolder.instance = ContentHolder().apply { put("Contain:Fragment", PageFragment()) }
        val activity = Robolectric.buildActivity(BaseContainerActivity::class.java).setup().get()
        assertTrue(activity.supportFragmentManager.findFragmentById(android.R.id.content) is PageFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)

        // the fragment was taken by the first page; no meta-data names one either
        assertTrue(Robolectric.buildActivity(BaseContainerActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun fragmentLauncherOpensTheContainerThenStopsAtItsEventName() {
        val app = RuntimeEnvironment.getApplication()
        // the event name is an inline XOR loop over an empty array
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { FragmentLauncher(app, PageFragment()).launch() }
        // The container activity is started before launch throws, so its intent is still in the
        // record.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(FragmentContainerActivity::class.java.name, started.component?.className)
    }

    /**
     * A provider route target: ARouter calls init when it builds the service, and the context
     * stored in opened shows that the link reached it.
     */
    class RoutedService : IProvider {
        override fun init(context: Context?) {
            opened = context
        }
    }

    @Test
    fun deepLinkHandsItsPathToTheRouterAndCloses() {
        // an activity route would stop in ARouter: the route tables lack ARouter's own interceptor service
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas["/deeplinktest/service"] =
                RouteMeta.build(RouteType.PROVIDER, RoutedService::class.java, "/deeplinktest/service", "deeplinktest", 0, 0)
        }
        // The link's path, /deeplinktest/service, matches the route added to the group above.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("app://open/deeplinktest/service"))
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        assertTrue(activity.isFinishing)
        assertTrue(opened != null)

        // A view intent without any data still makes the page finish.
        val empty = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW)).setup().get()
        assertTrue(empty.isFinishing)
    }

    companion object {
        /**
         * Kept in the companion so the service, which ARouter builds and not the test, can report
         * back to it.
         */
        var opened: Context? = null
    }
}
