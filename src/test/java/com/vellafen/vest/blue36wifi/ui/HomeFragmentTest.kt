package com.vellafen.vest.blue36wifi.ui

import android.content.Intent
import android.view.View
import app.container.ContainerActivity
import app.model.ExtendedItem
import app.scenes.model.WechatSpeedScenes
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The Wi-Fi home page. Its tab route is hidden, so the test names it a route the way the tab would. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    private fun openHome(): ActivityController<ContainerActivity> {
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas["/hometest/home"] = RouteMeta.build(RouteType.FRAGMENT, HomeFragment::class.java, "/hometest/home", "hometest", 0, 0)
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("", "/hometest/home")
        val controller = Robolectric.buildActivity(ContainerActivity::class.java, intent)
        // the home's model parses PowerSaveScene's hidden highlight colour as it registers it
        assertThrows(StringIndexOutOfBoundsException::class.java) { controller.setup() }
        return controller
    }

    private fun page(controller: ActivityController<ContainerActivity>) =
        controller.get().supportFragmentManager.findFragmentById(android.R.id.content) as HomeFragment

    @Test
    fun theHomeBuildsItsListThenStopsWhereItsModelRegistersPowerSaveScene() {
        val page = page(openHome())
        assertSame(page.adapter, page.mBinding.recyclerView.adapter)
        // the model got as far as the first scene before it stopped
        assertNotNull(ScenesManager.getInstance().getScene(3) as WechatSpeedScenes)
    }

    @Test
    fun aTappedCardStartsItsSceneThenStopsAtTheHomeModel() {
        val controller = openHome()
        val page = page(controller)
        // with no model there are no rows: the test puts the WeChat card in the list
        page.adapter.setData(listOf(ExtendedItem(3)))
        val list = page.mBinding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        var stop: Throwable? = null
        RxJavaPlugins.setErrorHandler { stop = it }
        try {
            list.getChildAt(0).performClick()
        } finally {
            RxJavaPlugins.reset()
        }
        // the card's scene asks for the apps' data folder first ...
        val asked = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, asked.action)
        // ... then the tap goes to the home's model, which cannot be made
        assertTrue(stop!!.cause is StringIndexOutOfBoundsException)
    }
}
