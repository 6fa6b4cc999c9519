/*
 * Runs JunkDetailFragment inside ContainerActivity through an ARouter fragment route, with two
 * junk groups placed in ContentHolder for the fragment to read. The fragment regroups those places
 * by their first field (the kind), shows one row per kind and keeps picked sizes in its model.
 * Rows are reached only after a forced measure and layout of the RecyclerView. Taps go to a whole
 * row or to its box. The clean button's result is read back from ContentHolder.
 */
package com.vellafen.sceneslib.ui.junkDetail

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.storage.util.FileUtils
import app.common.data.store.memory.holder.ContentHolder
import app.container.ContainerActivity
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.datalib.entity.JunkGroup
import com.vellafen.datalib.entity.JunkItem
import com.vellafen.sceneslib.R
import com.vellafen.sceneslib.entity.JunkTypeItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The junk detail list groups the handed-over junk by kind, totals what is picked and hands the pick on. */
@RunWith(RobolectricTestRunner::class)
class JunkDetailFragmentTest {

    /**
     * A group's size is the sum of its items, e.g. 100 + 50 = 150 for "A"; the title fills both
     * string fields and the item list is mutable.
     */
    private fun group(title: String, vararg items: JunkItem) =
        JunkGroup(0, title, title, null, items.sumOf { it.size }, null, items.toMutableList())

    private fun start(): JunkDetailFragment {
        val path = "/scene/fragment/junk_detail"
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas[path] = RouteMeta.build(RouteType.FRAGMENT, JunkDetailFragment::class.java, path, "scene", 0, 0)
        }
        // the holder's keys and the host's route extra are hidden strings: the hook stand-in yields "" for each
        ContentHolder.obtain().put(
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 105),
            mutableListOf(
                group("A", JunkItem(1, "A", 100), JunkItem(2, "A", 50)),
                group("B", JunkItem(1, "B", 30))
            )
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("", path)
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        // The container puts the routed fragment at android.R.id.content.
        return activity.supportFragmentManager.findFragmentById(android.R.id.content) as JunkDetailFragment
    }

    /**
     * Exact 1000×4000 measure and layout make the RecyclerView bind its rows; without them
     * findViewHolderForAdapterPosition returns null and !! throws.
     */
    private fun JunkDetailFragment.row(index: Int): View = mBinding.recyclerView.run {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 4000)
        findViewHolderForAdapterPosition(index)!!.itemView
    }

    private fun View.box(): View = findViewById(R.id.icon)

    @Test
    fun groupsByKindTotalsThePickAndHandsThePickedFilesOnWhenCleaning() {
        val page = start()
        val model = page.mModel
        // Worked totals: kind 1 holds A 100 and B 30, which gives 130; kind 2 holds A 50, which
        // gives 50; everything picked is 180.
        assertEquals(listOf(130L, 50L), page.adapter.items.map { (it as JunkTypeItem).size })
        assertEquals(listOf(2, 1), model.mJunkData.map { it.children!!.size })
        assertEquals(180L, model.junkSizeData.value)
        assertEquals(FileUtils.format(130), page.row(0).findViewById<TextView>(R.id.date).text)

        // open the first kind (a tap on its row): its two places follow it; drop the second place (its box)
        page.row(0).performClick()
        // Two kind rows plus the two places of the opened kind give 4; row 1 is A 100 and row 2 is
        // B 30.
        assertEquals(4, page.adapter.items.size)
        page.row(2).box().performClick()
        // Unpicking B 30 takes 180 − 30 = 150, and kind 1 is no longer fully picked.
        assertEquals(150L, model.junkSizeData.value)
        assertFalse(model.mJunkData[0].checked)

        page.mBinding.btnClean.performClick()
        ShadowLooper.idleMainLooper()
        @Suppress("UNCHECKED_CAST")
        val handed = ContentHolder.obtain().get(
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 116)
        ) as List<JunkItem>
        // Only picked places are handed on, in list order: A 100 from kind 1, then A 50 from kind
        // 2.
        assertEquals(listOf("A" to 100L, "A" to 50L), handed.map { it.location to it.size })
        assertEquals(true, model.cleanClickData.value)
    }

    @Test
    fun unpickingAKindDropsAllItsPlacesAndNothingIsHandedOn() {
        val page = start()
        // Row 1 is the second kind's row because the first kind stays closed; unpicking both kinds
        // clears every place.
        page.row(0).box().performClick()
        page.row(1).box().performClick()
        assertEquals(0L, page.mModel.junkSizeData.value)
        assertEquals(false, page.mModel.mJunkData[1].children!![0].checked)

        page.mBinding.btnClean.performClick()
        // With nothing picked, nothing is stored under the handover key, yet the click is still
        // recorded.
        assertEquals(null, ContentHolder.obtain().get(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 116)))
        assertEquals(true, page.mModel.cleanClickData.value)
    }
}
