package support.ui.list.refresh

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout

/** The list's footer: shows whether more is loading or nothing more is left. */
interface LoadStateReceiver {
    fun setLoadState(state: XSwipeRefreshLayout.LoadState)
}
