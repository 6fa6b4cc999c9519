package com.vellafen.sceneslib.ui.scenes.model.tools

import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import app.cleanup.tools.model.ToolItem
import app.container.ContainerActivity
import app.list.adapter.JunkItemAdapter
import app.tools.click.ToolItemClickListener
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The toolbox page from its route in the container activity; its tools' actions. */
@RunWith(RobolectricTestRunner::class)
class ToolsFragmentTest {

    private fun controller(): ActivityController<ContainerActivity> {
        val path = "/cleanupx/fragment/tools"
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas[path] = RouteMeta.build(RouteType.FRAGMENT, ToolsFragment::class.java, path, "cleanupx", 0, 0)
        }
        // the host's route extra is a hidden string: the hook stand-in yields ""
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("", path)
        return Robolectric.buildActivity(ContainerActivity::class.java, intent)
    }

    // initView asks for the camera service under a hidden name: the empty name gives no service, and the cast to
    // CameraManager throws (ToolsFragment.kt:89), before the grid gets its layout and the menu is observed.
    @Test
    fun thePageOpensInTheContainerAndStopsAtTheHiddenCameraServiceName() {
        val controller = controller()
        assertThrows(NullPointerException::class.java) { controller.setup() }
        val page = controller.get().supportFragmentManager.findFragmentById(android.R.id.content) as ToolsFragment
        assertNull(page.mBinding.recyclerView.layoutManager)
    }

    private fun click(page: ToolsFragment, tool: ToolItem, adapter: JunkItemAdapter = JunkItemAdapter()) =
        ToolItemClickListener(page, adapter).onItemClick(View(page.requireContext()), 0, tool)

    private fun startedPage(): ToolsFragment {
        val controller = controller()
        runCatching { controller.setup() }
        return controller.get().supportFragmentManager.findFragmentById(android.R.id.content) as ToolsFragment
    }

    @Test
    fun theViewModelListsTheEightToolsWithTheirIcons() {
        val page = startedPage()
        shadowOf(Looper.getMainLooper()).idle()
        val tools = page.mModel.menuConfig.value!!.tools!!
        assertEquals(listOf(111, 211, 311, 411, 511, 611, 711, 811), tools.map { it.type })
        assertEquals(app.R.drawable.cleanup_icon_tools_album, tools.last().icon)
    }

    // The album opens the MediaStore images page; a used tool is stamped with the time of use.
    @Test
    fun aToolOpensItsSettingsPage() {
        val page = startedPage()
        val album = ToolItem(811)
        click(page, album)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, started.data)
        assertTrue(album.time > 0)
        click(page, ToolItem(411))
        val parameters = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue(parameters.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    // The weather's page route is hidden (ARouter refuses ""), and the torch meets the hidden camera service name:
    // both end in the failure dialog.
    @Test
    fun weatherAndTorchEndInTheFailureDialog() {
        val page = startedPage()
        click(page, ToolItem(111))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        click(page, ToolItem(511))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
