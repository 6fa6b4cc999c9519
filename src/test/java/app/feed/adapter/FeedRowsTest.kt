package app.feed.adapter

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.sync.FeedItem
import app.chat.sync.ListItem
import app.chat.sync.NewsChannel
import app.chat.sync.R
import com.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The news feed's rows: which row type an item gets, and what a row shows and does on a click. */
@RunWith(RobolectricTestRunner::class)
class FeedRowsTest {

    private fun channel(kind: String, images: Int) = NewsChannel("news", FeedItem().apply {
        title = "Title"
        author = "Author"
        category = kind
        tags = List(images) { "https://img/$it.png" }
    })

    // The kind names are hidden strings (all ""): an item of kind "" takes the first, the video row; other kinds
    // go by their images: several take the three-image row, one stops at the hidden preference key.
    @Test
    fun theRowTypeGoesByKindThenByImages() {
        val selector = FeedTypeSelector(FeedClassResolver())
        assertEquals(NewFeedVideoAdapter::class, selector(0, channel("", 1)))
        assertEquals(MultiImageFeedAdapter::class, selector(0, channel("text", 3)))
        val stop = assertThrows(ArrayIndexOutOfBoundsException::class.java) { selector(0, channel("text", 1)) }
        assertEquals("FeedClassResolver.kt:19", stop.stackTrace.first().let { "${it.fileName}:${it.lineNumber}" })
    }

    // A row shows the item's title, source and date line and hands a click on it to the listener.
    @Test
    fun aRowShowsItsItemAndPassesItsClick() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val clicked = ArrayList<ListItem>()
        val adapter = MultiTypeAdapter()
        adapter.register(Any::class.java, NewFeedAdapter(object : ItemClickListener {
            override fun onItemClick(item: ListItem, view: View) { clicked.add(item) }
        }))
        val item = channel("text", 0)
        adapter.items = listOf(item)
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
            measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            layout(0, 0, 800, 800)
        }
        val row = list.getChildAt(0)
        assertEquals("Title", row.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Author", row.findViewById<TextView>(R.id.from).text.toString())
        assertEquals("text", row.findViewById<TextView>(R.id.date).text.toString())
        row.performClick()
        assertEquals(listOf<ListItem>(item), clicked)
    }
}
