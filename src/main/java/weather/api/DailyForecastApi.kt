/*
 * Retrofit service with a suspend GET to cy/daily/v4 that sends lon as x and lat as y and returns
 * the unparsed ResponseBody.
 */
package weather.api

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

interface DailyForecastApi {
    @GET("cy/daily/v4")
    suspend fun fetchDaily(
        @Query("x") lon: String,
        @Query("y") lat: String
    ): ResponseBody
}
