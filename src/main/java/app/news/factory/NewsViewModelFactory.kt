package app.news.factory

import app.dp.module.SdkBootstrap
import ooOoOo00.o00o00.o000o0oO
import ooOoOo00.o00o00.ooOO00Oo
import codec.strings.StringDecoder

/**
 * ViewModel factory for [NewsMultiViewModel].
 */
class NewsViewModelFactory : o000o0oO.oOOOo0O {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ooOO00Oo> oooO0oO(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(NewsMultiViewModel::class.java)) {
            val repository = SdkBootstrap()
            return NewsMultiViewModel(repository) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 23))
    }
}
