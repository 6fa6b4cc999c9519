package com.vellafen.module.cleanup.ui.point

import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import app.cleanup.result.point.R
import app.container.ContainerActivity
import app.model.TypeTag
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The fix-it list page opens from its route in the container activity and lists what it is handed. */
@RunWith(RobolectricTestRunner::class)
class PointFragmentTest {

    private val stops = ArrayList<Throwable>()
    private val handler = Thread.currentThread().uncaughtExceptionHandler

    @After
    fun restoreHandler() {
        Thread.currentThread().uncaughtExceptionHandler = handler
    }

    private fun start(): PointFragment {
        val path = "/cl/fragment/point"
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas[path] = RouteMeta.build(RouteType.FRAGMENT, PointFragment::class.java, path, "cl", 0, 0)
        }
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> stops.add(e) }
        // the host's route extra is a hidden string: the hook stand-in yields ""
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("", path)
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        return activity.supportFragmentManager.findFragmentById(android.R.id.content) as PointFragment
    }

    // The list load first asks whether the helper service is on; its route path is hidden and ARouter refuses
    // it, so nothing is listed on its own.
    @Test
    fun thePageOpensAndItsListLoadStopsAtTheHiddenServicePath() {
        val page = start()
        // the check runs on the IO dispatcher; its failure comes back to the main looper
        val deadline = System.currentTimeMillis() + 10_000
        while (stops.isEmpty() && System.currentTimeMillis() < deadline) { Thread.sleep(10); shadowOf(getMainLooper()).idle() }
        assertTrue(stops.single() is HandlerException)
        assertNull(page.mModel.menuListData.value)
        assertEquals("", page.mBinding.countText.text.toString())
    }

    @Test
    fun aListShowsItsRowsAndCountAndAnEmptyListSaysSo() {
        val page = start()
        page.mBinding.emptyText.text = "-"
        page.mModel.menuListData.update(listOf(TypeTag("a"), TypeTag("b")))
        val list = page.mBinding.recyclerView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1000, 2000)
        }
        assertEquals(2, list.childCount)
        assertTrue(list.getChildAt(0).findViewById<TextView>(R.id.fixit_btn).hasOnClickListeners())
        assertEquals("2", page.mBinding.countText.text.toString())
        assertEquals("-", page.mBinding.emptyText.text.toString())

        page.mModel.menuListData.update(emptyList())
        assertEquals("0", page.mBinding.countText.text.toString())
        assertEquals("", page.mBinding.emptyText.text.toString())
    }
}
