package com.vellafen.gallery.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The gallery's paging list layout; the first commit names only its page-selected listener. */
class GalleryLayoutManager {
    interface OnPageSelectedListener {
        fun onPageSelected(recyclerView: RecyclerView, item: View?, position: Int)
    }
}
