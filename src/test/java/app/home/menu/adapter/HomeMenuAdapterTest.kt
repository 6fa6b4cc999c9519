/*
 * Checks that HomeMenuAdapter and MenuItemAdapter drop a click on a row view that was created but
 * never bound. The click must not reach the listener, and no error may reach RxJava's global
 * handler. Each binder is first registered into a MultiTypeAdapter holding one item, then its view
 * holder is built directly and clicked.
 */
package app.home.menu.adapter

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.core.recycler.ItemClickListener
import app.model.ExtendedItem
import app.model.ItemState
import com.drakeet.multitype.MultiTypeAdapter
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The home page's scene menu rows, with and without their extras. */
@RunWith(RobolectricTestRunner::class)
class HomeMenuAdapterTest {

    /**
     * The error handler set in the test is process-wide in RxJavaPlugins, so it is cleared before
     * the tests that follow.
     */
    @After
    fun tearDown() = RxJavaPlugins.reset()

    // a click on a row that has no place in the list (being removed, or before a layout) is dropped
    @Test
    fun aClickOnARowWithoutAPlaceInTheListIsDropped() {
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val clicks = ArrayList<Int>()
        val errors = ArrayList<Throwable>()
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        val binder = HomeMenuAdapter(ItemClickListener { _, position, _ -> clicks.add(position) })
        MultiTypeAdapter(listOf(ExtendedItem(1))).register(ExtendedItem::class.java, binder)
        // This holder is never bound or attached to a RecyclerView, so it has no adapter position
        // when its view is clicked.
        binder.onCreateViewHolder(LayoutInflater.from(page), FrameLayout(page)).itemView.performClick()
        val plainRows = MenuItemAdapter(ItemClickListener { _, position, _ -> clicks.add(position) })
        MultiTypeAdapter(listOf(ItemState(1))).register(ItemState::class.java, plainRows)
        plainRows.onCreateViewHolder(LayoutInflater.from(page), FrameLayout(page)).itemView.performClick()
        assertEquals(emptyList<Throwable>(), errors)
        assertEquals(emptyList<Int>(), clicks)
    }
}
