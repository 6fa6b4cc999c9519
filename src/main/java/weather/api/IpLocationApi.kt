/*
 * Retrofit suspend GET to v3/ip that sends key as a query parameter and returns the unparsed body.
 */
package weather.api

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

interface IpLocationApi {
    @GET("v3/ip")
    suspend fun fetchIp(
        @Query("key") key: String
    ): ResponseBody
}
