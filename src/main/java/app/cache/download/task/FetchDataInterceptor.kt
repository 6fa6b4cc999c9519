/*
 * Posts the options' name to the clean-database service on the app-wide coroutine scope, then
 * marks the options inactive and proceeds the chain; intercept returns before that request
 * finishes.
 */
package app.cache.download.task

import app.cache.api.CleanDbService
import app.cache.api.entry.EmptyKey
import codec.strings.StringDecoder as ByteDecoder
import app.monitor.manager.ApiClient
import shared.scope.AppScope
import java.util.Objects
import kotlinx.coroutines.launch

/**
 * File description：抓取数据中间件
 */
class FetchDataInterceptor: Worker2{

    companion object{
        init {
            // Decoded when the class loads; the result is not used
            ByteDecoder.decode(byteArrayOf(), 163)
        }
    }

    /**
     * Created on first intercept, not at construction.
     */
    private val apiService by lazy { ApiClient.apiClientLazy.retrofitLazy.create(CleanDbService::class.java) }

    override fun intercept(chain: Worker2.Chain) {
        chain.options.run {
            val packName = name
            AppScope.launch {
                try {
                    val response = apiService.cleanDb(packName)
                    // A failed call or a non-EmptyKey response throws here; the catch repeats the
                    // same steps, so the chain proceeds on any Exception too.
                    Objects.requireNonNull(response as EmptyKey)
                    this@run.active = false
                    chain.proceed(this@run)
                } catch (e: Exception) {
                    this@run.active = false
                    chain.proceed(this@run)
                }
            }

        }
    }
}
