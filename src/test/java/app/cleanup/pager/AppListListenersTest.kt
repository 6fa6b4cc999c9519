package app.cleanup.pager

import android.widget.CheckBox
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The app list's row listeners: a row's box records its app's check mark by title and redraws the list;
// a row click goes to the page's position listener, when there is one.
@RunWith(RobolectricTestRunner::class)
class AppListListenersTest {

    private val context = RuntimeEnvironment.getApplication()
    private var redraws = 0
    private val host = ConnectingFragment(listOf(ConnectingFragment.App("a"), ConnectingFragment.App("b"))) { redraws++ }

    @Test
    fun aRowBoxRecordsItsAppsCheckMarkAndRedraws() {
        val box = CheckBox(context).apply { setOnCheckedChangeListener(CheckedChangeListener(host, 1)) }
        box.isChecked = true
        assertEquals(mapOf("b" to true), host.selection.checkedMap)
        box.isChecked = false
        assertEquals(mapOf("b" to false), host.selection.checkedMap)
        assertEquals(2, redraws)
    }

    @Test
    fun aRowClickGoesToThePositionListenerWhenSet() {
        val row = TextView(context).apply { setOnClickListener(PageClickListener(host, 1)) }
        row.performClick() // no listener yet: nothing happens
        val clicked = ArrayList<Int>()
        host.positionClickListener = object : ConnectingFragment.OnPositionClickListener {
            override fun onPositionClick(position: Int) {
                clicked.add(position)
            }
        }
        row.performClick()
        assertEquals(listOf(1), clicked)
    }
}
