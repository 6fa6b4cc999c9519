package app.news.factory

import android.os.Bundle
import androidx.fragment.app.Fragment

/** The news page of several channels, shown for the second tab. */
class NewsMultiFragment : Fragment() {
    companion object {
        fun newInstance(args: Bundle?): NewsMultiFragment = NewsMultiFragment().apply { arguments = args }
    }
}
