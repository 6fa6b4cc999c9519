/*
 * Feed scroll listener: reaching the bottom requests another page, and pull-to-refresh is enabled
 * only while the list sits at its top.
 */
package app.chat.sync

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import app.chat.sync.NewsFeedFragment as StateBundle
import app.chat.sync.databinding.FeedBinding

class InfiniteScrollListener(view: RecyclerView,
                             private val presenter: StateBundle,
                             nextAds: MultiTypeAdapter)
    : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Direction 1 checks downward, so every scroll event at the bottom calls loadPage(false)
        // again.
        if (!recyclerView.canScrollVertically(1)) presenter.viewModel.loadPage(false)
        (presenter.binding as FeedBinding).refreshLayout.isEnabled = !recyclerView.canScrollVertically(-1)
    }
}
