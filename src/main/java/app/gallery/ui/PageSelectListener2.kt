/*
 * Records a tracking event each time the gallery layout manager reports a selected page, ignoring
 * the view, the position and the RecyclerView it passes.
 */
package app.gallery.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import codec.strings.StringDecoder as ByteDecoder
import app.cache.probe.EventTracker
import com.vellafen.gallery.view.GalleryLayoutManager

object PageSelectListener2 : GalleryLayoutManager.OnPageSelectedListener {
    override fun onPageSelected(recyclerView: RecyclerView, itemView: View?, position: Int) {
        EventTracker.record(ByteDecoder.decode(byteArrayOf(), 250))
    }

}
