package app.download.api

import o00o00.oooO0oO.oooO0oO.oOOOo0O.oo0o0OoO_2
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadService {
    @Streaming
    @GET
    fun downloadFile(@Url url: String): oo0o0OoO_2<ResponseBody>
}
