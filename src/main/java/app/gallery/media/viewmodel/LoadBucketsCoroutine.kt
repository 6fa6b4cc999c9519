package app.gallery.media.viewmodel

import android.content.Context

/** Coroutine body that loads the buckets through the view model's repository. */
class LoadBucketsCoroutine(
    private val viewModel: MediaViewModel,
    private val context: Context
) {
    suspend fun load() {
        viewModel.repository.getBuckets(context)
    }
}
