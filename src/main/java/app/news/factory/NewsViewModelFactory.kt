/*
 * Builds NewsMultiViewModel instances with the SdkBootstrap object as their repository. A request
 * for any other ViewModel class throws an IllegalArgumentException whose message comes from
 * StringDecoder.
 */
package app.news.factory

import app.dp.module.SdkBootstrap
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import codec.strings.StringDecoder

/**
 * ViewModel factory for [NewsMultiViewModel].
 */
class NewsViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(NewsMultiViewModel::class.java)) {
            val repository = SdkBootstrap
            return NewsMultiViewModel(repository) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 23))
    }
}
