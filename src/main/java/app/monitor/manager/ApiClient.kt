package app.monitor.manager

import codec.strings.StringDecoder
import lib.core.common.adapter.FactoryDefaults
import lib.network.adapter.call.CallAdapterFactories
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class ApiClient {

    companion object {
        val apiClientLazy: ApiClient by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ApiClient()
        }
    }

    var httpClient: OkHttpClient? = null

    val retrofitLazy: Retrofit by lazy {
        httpClient = OkHttpClient.Builder().build()

        return@lazy Retrofit.Builder()
            .baseUrl(StringDecoder.decode(byteArrayOf(), 112))
            .client(httpClient!!)
            .addCallAdapterFactory(CallAdapterFactories.observable(FactoryDefaults.option))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

}
