/*
 * Robolectric tests of the profile page, which shows the menu saved in MenuRepositoryImpl as a
 * list whose rows act on click. Each test saves a batch of items, registers a test route to
 * MineFragment with ARouter and launches ContainerActivity with that path as an extra, so the
 * activity puts the page in android.R.id.content. The page's root view is the RecyclerView itself,
 * and laidOut must run before rows are read, because a RecyclerView creates no child rows without
 * a measure and layout pass. The tests then click rows and check the badge, the saved menu, a
 * toast and the routing failure.
 */
package app.mine.menu

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.client.feature.mine.R
import app.container.ContainerActivity
import app.mine.cache.impl.MenuRepositoryImpl
import app.parcel.Item
import app.parcel.ItemBatch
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The profile page shows the saved menu; its rows' clicks go to the page's model. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {

    /**
     * The menu is saved before the activity is built, so the page finds these items when it first
     * loads.
     */
    private fun start(vararg items: Item): RecyclerView {
        MenuRepositoryImpl().saveMenu(ItemBatch(items.toList(), 1L))
        val path = "/test/fragment/mine"
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas[path] = RouteMeta.build(RouteType.FRAGMENT, MineFragment::class.java, path, "test", 0, 0)
        }
        // the host's route extra is a hidden string: the hook stand-in yields ""
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("", path)
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        // The cast needs the fragment's root view to be the list itself; a wrapped layout would
        // throw ClassCastException here.
        val list = activity.supportFragmentManager.findFragmentById(android.R.id.content)!!.requireView() as RecyclerView
        return list.laidOut()
    }

    private fun RecyclerView.laidOut() = apply {
        // Idling the main looper first runs any posted work, such as adapter updates, before the
        // pass, so the rows reflect current data.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Exact 500 by 2000 specs leave enough height for the few rows these tests use, so each
        // one is a child at its list position.
        measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 500, 2000)
    }

    // A row with a badge: the click clears it, saves the menu without it and, with no account configuration, says so
    @Test
    fun clickClearsBadgeAndSavesMenu() {
        // The first row carries count 3 and shows a badge, while the type 5 row has no count and
        // keeps its badge hidden.
        val list = start(Item(type = 1, count = 3), Item(type = 5))
        val badge = list.getChildAt(0).findViewById<TextView>(R.id.badgeView)
        assertEquals("3", badge.text.toString())
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals(View.GONE, list.getChildAt(1).findViewById<TextView>(R.id.badgeView).visibility)

        list.getChildAt(0).performClick()
        // Laying out again rebinds the changed row; without this pass the old badge view would
        // still read visible.
        list.laidOut()
        // A fresh repository instance reads back what the click saved, so this checks storage
        // rather than the adapter's copy.
        assertEquals(0, MenuRepositoryImpl().getMenu()!!.items[0].count)
        assertEquals(View.GONE, list.getChildAt(0).findViewById<TextView>(R.id.badgeView).visibility)
        assertEquals(1, ShadowToast.shownToastCount())
    }

    // The settings row opens its page by a route whose path is hidden (ConnectingFragment.kt:110): the router refuses it
    @Test
    fun settingsRowStopsAtHiddenRoute() {
        val list = start(Item(type = 4))
        val stops = ArrayList<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        // A failure may surface either from performClick itself or as an uncaught exception, so
        // both paths feed the same list.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> stops.add(e) }
        try {
            runCatching { list.getChildAt(0).performClick() }.exceptionOrNull()?.let { stops.add(it) }
        } finally {
            // The old handler is restored in finally, so a failed click cannot leave this test's
            // handler on the thread.
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
        // Walking each cause chain and all their frames finds the router's call site even when the
        // failure is wrapped.
        val frames = stops.flatMap { generateSequence(it) { e -> e.cause }.toList() }.flatMap { it.stackTrace.toList() }
        assertTrue(frames.any { it.fileName == "ConnectingFragment.kt" })
    }
}
