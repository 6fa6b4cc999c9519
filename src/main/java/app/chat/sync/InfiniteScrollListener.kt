package app.chat.sync

import androidx.recyclerview.widget.RecyclerView
import app.ads.loader.AdsLoader

class InfiniteScrollListener(view: RecyclerView,
                             private val presenter: StateBundle,
                             nextAds: AdsLoader)
    : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (!recyclerView.canScrollVertically(1)) presenter.viewModel.loadPage(false)
        presenter.binding.swipeRefresh.isEnabled = !recyclerView.canScrollVertically(-1)
    }
}
