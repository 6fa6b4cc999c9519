package app.quavilor.search.viewmodel.api

import app.network.retrofit.ApiClientFactory
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET

interface HotwordService {
    @GET(".")
    fun getHotwords(): Observable<HotwordPage>
}

object HotwordApi {

    /** The hot-word server's address is not in the first commit; it is set here before the first request. */
    var baseUrl: String = ""

    val service: HotwordService by lazy { ApiClientFactory.createService(baseUrl, HotwordService::class.java, null) }
}
