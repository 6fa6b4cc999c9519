/*
 * Retrofit call that sends one query string to the clean endpoint and decodes the reply as an
 * EmptyKey.
 */
package app.cache.api

import app.cache.api.entry.EmptyKey
import retrofit2.http.GET
import retrofit2.http.Query

interface CleanDbService {
    @GET("get/cleandb")
    suspend fun cleanDb(
        @Query("values") values: String
    ): EmptyKey
}
