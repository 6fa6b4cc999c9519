package app.chat.sync

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.lifecycle.Observer
import app.chat.sync.databinding.FeedBinding
import app.core.result.Holder
import app.cpu.feed.ClickDispatcher
import app.feed.adapter.ItemClickListener

/** A feed row's click: content-feed items open themselves, others go to the page ([ClickDispatcher]). */
class FeedItemListener(val owner: NewsFeedFragment) : ItemClickListener {
    override fun onItemClick(item: ListItem, view: View) {
        ClickDispatcher(owner).onViewBound(item, view)
    }
}

/** Ends the page's pull-to-refresh spinner once a load has answered. */
class LoadStateObserver(val owner: NewsFeedFragment) : Observer<Holder<List<Any>>> {
    override fun onChanged(value: Holder<List<Any>>) {
        (owner.binding as FeedBinding).refreshLayout.isRefreshing = false
    }
}

/** The feed list's divider: a one-pixel line of one colour. */
class ColorDividerDrawable(color: Int) : ColorDrawable(color) {
    override fun getIntrinsicHeight(): Int = 1
}
