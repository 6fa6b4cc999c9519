/*
 * Removes one page record from the selection's visible items on the main thread and adds it to the
 * pages list. It then refreshes both adapters and rewrites the summary text: a fixed message if
 * pages is empty, otherwise a prefix followed by the colored, formatted total.
 */
package app.gallery.ui

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import codec.strings.StringDecoder as ByteDecoder
import codec.strings.StringDecoder
import app.cache.probe.EventTracker
import app.gallery.binding.GalleryBinding
import app.gallery.media.model.PageRecord
import app.text.TextFormat
import app.storage.util.FileUtils
import app.web.title.SelectionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveItemCoroutine(
    private val gallery: SelectionManager,
    private val item: PageRecord
) {

    /**
     * Switches to Dispatchers.Main because it changes adapter data and views, so callers may
     * invoke it from any coroutine context.
     */
    suspend fun remove() = withContext(Dispatchers.Main) {
        gallery.items.remove(item)
        SelectionManager.refreshState(gallery)
        // Each adapter gets the updated list through setData before its notifyDataSetChanged call,
        // so the redraw uses the list without the removed item.
        SelectionManager.photoAdapter(gallery).setData(gallery.items)
        SelectionManager.thumbnailAdapter(gallery).setData(gallery.items)
        SelectionManager.thumbnailAdapter(gallery).notifyDataSetChanged()
        SelectionManager.photoAdapter(gallery).notifyDataSetChanged()
        EventTracker
            .record(StringDecoder.decode(byteArrayOf(), 120))
        gallery.pages.add(item)

        val files = gallery.pages

        if (files.isNullOrEmpty()) {
            (gallery.binding as GalleryBinding).summaryText.setText(
                StringDecoder.decode(byteArrayOf(), 84)
            )
        } else {
            // The total is the sum of every record's fetchedAt value, for example 1024 and 2048
            // give 3072, which is passed to both byte formatters.
            val totalBytes = files.sumOf { it.fetchedAt }
            val fullSize = FileUtils.formatBytes(totalBytes)
            val shortSize = FileUtils.formatBytesShort(totalBytes)

            val spannable = SpannableStringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 186))
                .append(
                    SpannableStringBuilder().apply {
                        append(TextFormat.format(fullSize, shortSize))
                        val color = Color.parseColor(ByteDecoder.decode(byteArrayOf(), 117))
                        // The span runs from 0 to the inner builder's own length, so only the
                        // formatted sizes are colored and the prefix keeps the default color.
                        setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    }
                )

            (gallery.binding as GalleryBinding).summaryText.setText(spannable)
        }

        gallery.refreshSummary()
    }
}
