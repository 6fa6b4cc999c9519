/*
 * Exercises CityAdapter and SearchListAdapter on real views without an activity. The RecyclerView
 * is measured and laid out by hand so its rows get bound. The search filter's protected
 * performFiltering and publishResults are reached by reflection and called in the same order
 * Filter calls them.
 */
package app.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.data.CityRepository
import app.ui.model.City
import com.lsyandroiddc.cqgctsalloy.uu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The city picker's list (a section letter over the first city of each) and its search list. */
@RunWith(RobolectricTestRunner::class)
class CityPickerTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun city(name: String, pinyin: String) = City().apply { this.name = name; this.pinyin = pinyin }

    @Test
    fun listMarksSectionsAndHandsOnClickedCity() {
        val adapter = CityAdapter(context, Color.RED)
        adapter.setData(mutableListOf(city("Beijing", "B"), city("Baoding", "B"), city("Chengdu", "C")))
        var picked: City? = null
        adapter.onItemClickListener = com.tz.gg.zz.citypicker.views.pull2refresh.SimpleBaseAdapter.OnItemClickListener { item, _ -> picked = item }
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        // An exact 500×2000 px layout is tall enough to bind all three rows as children 0 to 2.
        // That lets getChildAt below index the data positions directly.
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 500, 2000)

        val sections = (0..2).map { list.getChildAt(it).findViewById<TextView>(R.id.c_item_py_tv) }
        // Beijing opens section B and Baoding shares its pinyin, so Baoding's letter is gone.
        // Chengdu opens section C. The letter shows only on the first row of each pinyin group.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), sections.map { it.visibility })
        assertEquals("C", sections[2].text.toString())
        assertEquals(Color.RED, sections[0].currentTextColor)
        assertEquals("Baoding", list.getChildAt(1).findViewById<TextView>(R.id.c_item_name_tv).text.toString())

        list.getChildAt(2).performClick()
        assertEquals("Chengdu", picked?.name)
    }

    // A blank keyword finds nothing; any other runs the city query, whose text is hidden (SearchListAdapter.java:83)
    @Test
    fun searchFiltersByKeyword() {
        val adapter = SearchListAdapter(context, mutableListOf(city("Wuhan", "W")), CityRepository(context, "cities.db"))
        val row = adapter.getView(0, null, FrameLayout(context)) as TextView
        assertEquals("Wuhan", row.text.toString())
        assertEquals(Color.BLACK, row.currentTextColor)

        val filter = adapter.filter
        // Both methods are protected on the filter's own class, so they are looked up by name and
        // made accessible. publishResults receives the FilterResults that performFiltering
        // returned, just as Filter passes them.
        val perform = filter.javaClass.declaredMethods.first { it.name == "performFiltering" }.apply { isAccessible = true }
        val publish = filter.javaClass.declaredMethods.first { it.name == "publishResults" }.apply { isAccessible = true }
        publish.invoke(filter, "  ", perform.invoke(filter, "  "))
        assertEquals(0, adapter.count)
        // A whitespace-only keyword counts as blank. The published result empties the adapter and
        // leaves items null rather than an empty list.
        assertNull(adapter.items)

        // Method.invoke wraps whatever the query throws in an InvocationTargetException, so cause
        // is the query's own error. The test only checks where that error was thrown.
        val stop = runCatching { perform.invoke(filter, "wu") }.exceptionOrNull()?.cause
        assertTrue(stop!!.stackTrace.any { it.className.startsWith("app.ui.adapter.SearchListAdapter") && it.lineNumber == 83 })
    }
}
