/*
 * Reports a fixed event through GalleryReporter each time the gallery layout selects a page; the
 * view and index are ignored.
 */
package app.gallery.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cache.probe.EventTracker as GalleryReporter
import com.vellafen.gallery.view.GalleryLayoutManager
import codec.strings.StringDecoder

/**
 * 相册滚动选中项时上报事件的监听器。
 */
object ItemSelectListener : GalleryLayoutManager.OnPageSelectedListener {

    override fun onPageSelected(recyclerView: RecyclerView, view: View?, index: Int) {
        GalleryReporter.report(StringDecoder.decode(byteArrayOf(), 33))
    }
}
