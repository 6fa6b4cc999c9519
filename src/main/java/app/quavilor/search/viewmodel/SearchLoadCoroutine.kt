/*
 * Loads hotwords on the IO dispatcher and publishes them as Success, keeping at most 10. On an
 * exception it keeps an earlier Success, or else publishes Error with an empty list.
 */
package app.quavilor.search.viewmodel

import app.base.arch.data.state.ViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import codec.strings.StringDecoder

class SearchLoadCoroutine(
    val viewModel: SearchViewModel
) {
    suspend fun load() {
        // 获取热点，最多保留前 10 条
        val hotwordDeferred = try {
            withContext(Dispatchers.IO) {
                // Copying detaches the result from the fetched list, since subList is only a view.
                ArrayList(
                    viewModel.fetchHotwords().takeIf { !it.isNullOrEmpty() }?.let {
                        // For example, 15 items give the first 10, while null or empty input gives
                        // an empty Success.
                        if (it.size > 10) it.subList(0, 10) else it
                    } ?: listOf<HotwordItem>()
                )
            }
        } catch (e: Exception) {
            null
        }
        // 热点处理
        if (hotwordDeferred != null) {
            viewModel.hotwords.setValue(
                ViewState.Result.Success(
                    hotwordDeferred.toMutableList()
                )
            )
        } else if (viewModel.hotwords.getValue()?.isSuccess() != true) {
            viewModel.hotwords.setValue(
                ViewState.Result.Error(
                    StringDecoder.decode(byteArrayOf(), 212),
                    arrayListOf()
                )
            )
        }
    }
}
