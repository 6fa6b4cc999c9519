/*
 * Declares a Retrofit GET that downloads from a full URL given on each call. @Streaming leaves the
 * body unbuffered, so the caller reads it as it arrives.
 */
package app.download.api

import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadService {
    @Streaming
    @GET
    fun downloadFile(@Url url: String): Observable<ResponseBody>
}
