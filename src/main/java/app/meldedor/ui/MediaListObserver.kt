/*
 * Updates the document sort page when its observed track list changes. It writes an "N个" count
 * label, then switches the select-all button image and the host's inSelectionMode flag on whether
 * the list size equals displayItems' size. Last, it redraws the whole adapter.
 */
package app.meldedor.ui

import androidx.lifecycle.Observer
import com.app.cleaner.R
import app.home.menu.config.Track
import codec.strings.TextBuilder as StringBuilderDecoder
import ooOoOo00.oo0o0O0O.oooO0oO

/**
 * 媒体列表观察器 - react to media list updates
 */
class MediaListObserver<T>(
    private val host: DocumentSortFragment
) : Observer<T> {

    override fun onChanged(o: T) {
        val list = o as List<Track>
        DocumentSortFragment.bindingOf(host).countText.apply {
            text = StringBuilderDecoder.newBuilder(byteArrayOf(), 15, this)
                .append(oooO0oO.ooOooO(byteArrayOf(), 88))
                .append(list.size)
                .append('个')
                .toString()
        }

        // An empty list, or displayItems being null, always clears selection mode.
        if (list.isNotEmpty() && list.size == host.displayItems?.size) {
            DocumentSortFragment.bindingOf(host).btnSelectAll.apply {
                setBackgroundResource(R.drawable.cleanup_box_select_all_selet)
            }
            host.inSelectionMode = true
        } else {
            DocumentSortFragment.bindingOf(host).btnSelectAll.apply {
                setBackgroundResource(R.drawable.cleanup_box_select_all_nor)
            }
            host.inSelectionMode = false
        }
        host.adapter.notifyDataSetChanged()
    }
}
