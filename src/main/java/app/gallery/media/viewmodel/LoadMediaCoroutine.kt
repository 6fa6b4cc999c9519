package app.gallery.media.viewmodel

import android.content.Context

/** Coroutine body that loads media data through the view model's repository. */
class LoadMediaCoroutine(
    private val viewModel: MediaViewModel,
    private val context: Context,
    private val bucketId: String,
    private val offset: Int,
    private val limit: Int,
    private val sortOrder: String
) {
    suspend fun load() {
        viewModel.repository.getMediaData(context, bucketId, offset, limit, sortOrder)
    }
}
