/*
 * Fills the preview header with the one-based page position and the current item's formatted
 * modified time.
 */
package app.gallery.ui

import app.storage.util.FileUtils
import app.gallery.preview.PreviewActivity

suspend fun PreviewActivity.updatePageInfo() {
        // currentIndex is zero-based, so index 0 of 5 items shows "1/5"; it must be a valid index
        // into items.
        binding.pageInfo.text = "${currentIndex + 1}/${items.size}"
        val mediaStoreItem = items[currentIndex]
        // When modifiedTime is null the time label keeps whatever text it had.
        mediaStoreItem.modifiedTime?.let { dateAdded ->

            val formattedDate = FileUtils.formatDate(dateAdded)
            binding.timeText.text = formattedDate

        }


}
