/*
 * Builds Retrofit service proxies for a given base URL and interface. Each proxy gets its own
 * OkHttpClient, and all of those clients share one dispatcher and one on-disk response cache.
 * Every client ignores system proxies, adds a header carrying the device SDK level, logs full
 * traffic through LoggerAdapter, and then lets the caller adjust the builder.
 */
package app.network.retrofit

import android.os.Build
import app.home.menu.config.Callback2
import app.sdk.api.helper.adapter.CallAdapterFactory
import app.storage.util.ContextHolder
import codec.strings.StringDecoder as ByteDecoder
import lib.collection.InstanceCache
import codec.strings.StringDecoder
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClientFactory {

    private val instanceCache = InstanceCache<String, Any>()

    /**
     * Every client shares this dispatcher, so OkHttp's limits on concurrent requests apply across
     * all services together.
     */
    private val dispatcher: Dispatcher by lazy {
        Dispatcher()
    }

    // one cache for every service: two caches must not share the directory
    private val cache: Cache by lazy {
        // This is lazy, so ContextHolder.context must be set before the first createService call;
        // the size limit is 10 * 1024 * 1024 = 10,485,760 bytes.
        Cache(
            File(ContextHolder.context.cacheDir, ByteDecoder.decode(byteArrayOf(), 3)),
            10 * 1024 * 1024L
        )
    }

    fun <T : Any> createService(
        baseUrl: String,
        clazz: Class<T>,
        customizeClient: Callback2<OkHttpClient.Builder>?
    ): T {

        // Interceptors run in the order they are added, so the logger sees each request after the
        // header is set; customizeClient runs last and can override any setting made here.
        val clientBuilder = OkHttpClient.Builder().apply {

            // 共享 Dispatcher
            dispatcher(dispatcher)

            // 禁用代理
            proxySelector(NoProxySelector())

            // 缓存
            cache(cache)

            // 请求头
            addInterceptor(
                HeaderInterceptor(
                    "${StringDecoder.decode(byteArrayOf(), 47)}${Build.VERSION.SDK_INT};"
                )
            )

            // 超时
            connectTimeout(10, TimeUnit.SECONDS)
            // The read and write timeouts limit each wait on socket I/O, not the whole call.
            writeTimeout(300, TimeUnit.SECONDS)
            readTimeout(300, TimeUnit.SECONDS)

            // 重连
            retryOnConnectionFailure(true)

            // 日志
            addInterceptor(
                HttpLoggingInterceptor(
                    LoggerAdapter()
                ).apply {
                    level = HttpLoggingInterceptor.Level.BODY
                }
            )

            // 自定义
            customizeClient?.accept(this)
        }

        // Call adapter factories are tried in the order they are added, so RxJava 3 return types
        // are handled on the io scheduler first and other types fall through to
        // CallAdapterFactory.
        val retrofit = Retrofit.Builder()
            .client(clientBuilder.build())
            .baseUrl(baseUrl)
            .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.createWithScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CallAdapterFactory(null))
            .build()

        return retrofit.create(clazz)
    }

    class HeaderInterceptor(private val headerValue: String) : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {

            val request = chain.request()

            // With an empty value the request passes on unchanged; otherwise header() replaces any
            // existing value under that name and keeps the method and body.
            return if (headerValue.isNotEmpty()) {

                chain.proceed(
                    request.newBuilder()
                        .header(StringDecoder.decode(byteArrayOf(), 244), headerValue)
                        .method(request.method, request.body)
                        .build()
                )

            } else {

                chain.proceed(request)
            }
        }
    }

    /**
     * It returns NO_PROXY for every URI, so connections go direct whatever the system proxy
     * settings are, and failures reported back are ignored.
     */
    class NoProxySelector : ProxySelector() {

        override fun select(uri: URI?): List<Proxy> {
            return listOf(Proxy.NO_PROXY)
        }

        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
        }
    }
}
