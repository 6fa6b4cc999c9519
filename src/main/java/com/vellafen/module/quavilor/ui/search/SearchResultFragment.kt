package com.vellafen.module.quavilor.ui.search

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/** The results page for one keyword (what it shows is not in the first commit; it holds the keyword). */
class SearchResultFragment : Fragment() {

    companion object {
        private const val KEY_KEYWORD = "keyword"

        fun instance(keyword: String): SearchResultFragment =
            SearchResultFragment().apply { arguments = bundleOf(KEY_KEYWORD to keyword) }
    }
}
