package androidx.appcompat.widget.refresh

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import support.ui.list.refresh.adapter.ListAdapter

/** Pull-to-refresh around a list, which also passes the list's load-more state on to the list's footer. */
class XSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    enum class LoadState { NORMAL, NO_MORE }

    fun setLoadState(state: LoadState) {
        for (i in 0 until childCount) {
            ((getChildAt(i) as? RecyclerView)?.adapter as? ListAdapter)?.receiver?.setLoadState(state)
        }
    }
}
