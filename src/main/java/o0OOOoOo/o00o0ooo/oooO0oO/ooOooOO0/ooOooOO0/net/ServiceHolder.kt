/*
 * Lazily builds one shared OkHttp client and two Retrofit services on it, an IP location API and a
 * daily forecast API, each with its own base URL. Callers go through the shared instance. No
 * client or service is built until its property is first read.
 */
package o0OOOoOo.o00o0ooo.oooO0oO.ooOooOO0.ooOooOO0.net

import app.base.core.lib.util.http.HttpClientFactory
import weather.api.DailyForecastApi
import weather.api.IpLocationApi
import codec.strings.StringDecoder as StringCipher
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * API服务单例
 * 提供统一的API服务实例
 */
class ServiceHolder {

    companion object {
        val shared by lazy { ServiceHolder() }
    }

    /**
     * Both services reuse this one client, so any change to its settings affects both.
     */
    private val okHttpClient: OkHttpClient by lazy {
        HttpClientFactory.createClient(true, false)
    }

    /**
     * IP定位API服务
     */
    val apiService: IpLocationApi by lazy {
        Retrofit.Builder()
            .baseUrl(StringCipher.decode(byteArrayOf(), 183))
            .client(okHttpClient)
            .build()
            .create(IpLocationApi::class.java)
    }

    /**
     * 天气API服务
     */
    val fallbackApiService: DailyForecastApi by lazy {
        Retrofit.Builder()
            .baseUrl(StringCipher.decode(byteArrayOf(), 208))
            .client(okHttpClient)
            .build()
            .create(DailyForecastApi::class.java)
    }
}
