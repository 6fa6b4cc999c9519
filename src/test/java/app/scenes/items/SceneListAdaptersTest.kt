/*
 * Checks row binders by registering each one in a MultiTypeAdapter against the item class it
 * binds, so the adapter picks the binder by each item's class. The adapter is attached to a
 * RecyclerView, and one measure and layout pass is forced before the TextViews of the created
 * children are read. laidOut serves the first two tests; the footer test creates its holder
 * directly instead.
 */
package app.scenes.items

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.menu.adapter.TitleMenuAdapter
import app.model.Labeled
import app.model.TypedRecord
import com.drakeet.multitype.MultiTypeAdapter
import com.lsyandroiddc.cqgctsalloy.uu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The scene lists' row binders (security check steps, menu titles, the home footer). */
@RunWith(RobolectricTestRunner::class)
class SceneListAdaptersTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * A RecyclerView creates no children until it is measured and laid out. The exact 500x2000 px
     * bounds leave room for every row these tests bind, so childCount equals the item count.
     */
    private fun laidOut(adapter: MultiTypeAdapter) = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        this.adapter = adapter
        measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 500, 2000)
    }

    @Test
    fun securityCheckRowsShowTheirStepsAndKeepTheirPlace() {
        val steps = listOf(TypedRecord(0, "scan"), TypedRecord(3, "done"))
        val list = laidOut(MultiTypeAdapter().apply { register(TypedRecord::class.java, SecurityCheckAdapter()); items = steps })

        val texts = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.security_check_title).text.toString() }
        assertEquals(listOf("scan", "done"), texts)
        // After binding, each record's position is expected to equal its index in the list, 0 and
        // 1, whatever first value it was built with.
        assertEquals(listOf(0, 1), steps.map { it.position })
    }

    @Test
    fun menuTitleRowShowsItsKey() {
        val titles = TitleMenuAdapter(binder = ad.dialog.AdDialog.AdConfig("", false, false, false))
        val list = laidOut(MultiTypeAdapter().apply { register(Labeled::class.java, titles); items = listOf(Labeled("Tools")) })

        assertEquals("Tools", list.getChildAt(0).findViewById<TextView>(R.id.menu_title_text).text.toString())
    }

    @Test
    fun footerStopsAtItsHiddenHighlightColour() {
        val holder = FooterAdapter().onCreateViewHolder(LayoutInflater.from(context), FrameLayout(context))
        val error = runCatching { (holder as FooterAdapter.FooterViewHolder).bindData(7) }.exceptionOrNull()

        assertTrue(error is StringIndexOutOfBoundsException)
        assertTrue(error!!.stackTrace.any { it.fileName == "FooterAdapter.kt" && it.lineNumber == 41 })
    }
}
