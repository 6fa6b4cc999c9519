package com.vellafen.vest.blue36wifi.ui

import android.content.Intent
import app.container.ContainerActivity
import app.scenes.model.WechatSpeedScenes
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J12: the Wi-Fi home page. Its tab route is hidden, so the test names it a route the way the tab would. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @Test
    fun theHomeBuildsItsListThenStopsWhereItsModelRegistersPowerSaveScene() {
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas["/hometest/home"] = RouteMeta.build(RouteType.FRAGMENT, HomeFragment::class.java, "/hometest/home", "hometest", 0, 0)
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("", "/hometest/home")
        val controller = Robolectric.buildActivity(ContainerActivity::class.java, intent)
        // the home's model parses PowerSaveScene's hidden highlight colour as it registers it
        assertThrows(StringIndexOutOfBoundsException::class.java) { controller.setup() }
        val page = controller.get().supportFragmentManager.findFragmentById(android.R.id.content) as HomeFragment
        assertSame(page.adapter, page.mBinding.recyclerView.adapter)
        // the model got as far as the first scene before it stopped
        assertNotNull(ScenesManager.getInstance().getScene(3) as WechatSpeedScenes)
    }
}
