package app.chat.sync

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull-to-refresh listener that starts a forced load on the owner. */
class RefreshListener(private val owner: NewsFeedFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        owner.viewModel.load(true)
    }
}
