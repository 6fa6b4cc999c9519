/*
 * Hosts BannerFragment in ContainerActivity through a route added to ARouter at run time, then
 * gives BannerClickListener a tapped item of scene type 15. The listener starts the scene's
 * landing activity and then throws further on. The test checks the recorded started intent, that
 * WifiHomeViewModel is on the failing stack, and that the item's time is still 0.
 */
package app.ui.home.click

import android.content.Intent
import android.view.View
import app.container.ContainerActivity
import app.list.adapter.JunkItemAdapter
import app.model.ItemState
import app.scenes.model.WifiApScenes
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import launcher.scene.page.ScenesLandingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The banner page's item listener. The page's route is hidden, so the test names it one as HomeFragmentTest does. */
@RunWith(RobolectricTestRunner::class)
class BannerClickListenerTest {

    /**
     * register() puts WifiApScenes under key 15 in ScenesManager's shared map. Removing it after
     * each test keeps the singleton from carrying the scene into other tests.
     */
    @After
    fun unregister() {
        (ScenesManager.getInstance().getSceneList() as MutableMap).keys.remove(15)
    }

    @Test
    fun aTappedItemStartsItsSceneThenStopsWhereTheHomeModelRegistersPowerSaveScene() {
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas["/bannertest/banner"] = RouteMeta.build(RouteType.FRAGMENT, BannerFragment::class.java, "/bannertest/banner", "bannertest", 0, 0)
        }
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ContainerActivity::class.java).putExtra("", "/bannertest/banner")
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        val page = activity.supportFragmentManager.findFragmentById(android.R.id.content) as BannerFragment
        ScenesManager.getInstance().register(WifiApScenes())
        val item = ItemState(15)
        val error = assertThrows(StringIndexOutOfBoundsException::class.java) {
            BannerClickListener(page, JunkItemAdapter()).onItemClick(View(activity), 0, item)
        }
        // nextStartedActivity returns the intent Robolectric recorded. It shows
        // ScenesLandingActivity was started even though the call threw afterwards.
        assertEquals(ScenesLandingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(error.stackTrace.any { it.className == WifiHomeViewModel::class.java.name })
        assertEquals(0L, item.time)
    }
}
