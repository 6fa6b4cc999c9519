package app.news.ui.main.feed.tabs.list

import androidx.fragment.app.Fragment

/** The news list page of one tab; its index and source come as arguments. */
class NewsListFragment : Fragment() {
    companion object
}
