package app.news.ui.main.feed.single

import androidx.fragment.app.Fragment

/** The single-feed news page (config style 2); its index and source come as arguments. */
class SingleNewsFragment : Fragment() {
    companion object
}
