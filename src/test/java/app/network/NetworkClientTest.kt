/*
 * Tests the networking helpers without reaching any server. fetchThroughInterceptor builds an
 * OkHttp client whose last interceptor fabricates a 200 response, so ResponseErrorInterceptor,
 * added earlier, handles each canned body on its way back out. The tests show that a deflated,
 * Base64-packed payload is unpacked into the response body while the other fields stay, and that
 * bodies without a usable payload are returned byte for byte. A last test checks that
 * ApiClientFactory hands its client builder to a callback and that two services built through it
 * share one cache object.
 */
package app.network

import android.util.Base64
import app.home.menu.config.Callback2
import app.network.error.intercept.ResponseErrorInterceptor
import app.network.retrofit.ApiClientFactory
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.http.GET
import java.util.zip.Deflater

@RunWith(RobolectricTestRunner::class)
class NetworkClientTest {

    /**
     * A minimal Retrofit interface; it only gives createService a type to implement, and no call
     * is made through it.
     */
    interface EchoApi {
        @GET("echo")
        fun echo(): Call<ResponseBody>
    }

    // Answers every request on this machine's side: no address is called.
    private fun answering(body: String) = Interceptor { chain ->
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(body.toResponseBody("application/json".toMediaType())).build()
    }

    /**
     * Builds a zlib-deflated, Base64 payload like the one the interceptor expects to unpack.
     */
    private fun deflated(text: String): String {
        val deflater = Deflater()
        deflater.setInput(text.toByteArray())
        deflater.finish()
        val buffer = ByteArray(1024)
        // A single deflate call into 1024 bytes is enough only while the compressed input fits; n
        // is the number of bytes written.
        val n = deflater.deflate(buffer)
        // NO_WRAP keeps the Base64 text on one line, so it embeds in a JSON string with no line
        // breaks.
        return Base64.encodeToString(buffer.copyOf(n), Base64.NO_WRAP)
    }

    private fun fetchThroughInterceptor(body: String): String {
        // Order matters: the answering interceptor never calls proceed, so anything added after it
        // would never run.
        val client = OkHttpClient.Builder().addInterceptor(ResponseErrorInterceptor()).addInterceptor(answering(body)).build()
        // The loopback URL is never dialled, since the fabricated response ends the chain before
        // any connection.
        return client.newCall(Request.Builder().url("http://127.0.0.1/report").build()).execute().body!!.string()
    }

    @Test
    fun packedPayloadIsUnpackedIntoTheResponse() {
        // the payload's field name is a hidden string: the decoder stand-in yields ""
        val packed = JSONObject().put("", deflated("""{"city":"x","temp":21}""")).put("code", 0).toString()
        // Unpacking replaces the packed string with the parsed object, so temp 21 is read back as
        // a nested number.
        val json = JSONObject(fetchThroughInterceptor(packed))
        assertEquals(21, json.getJSONObject("").getInt("temp"))
        assertEquals(0, json.getInt("code"))
    }

    @Test
    fun responsesWithoutAPayloadPassUnchanged() {
        val plain = """{"code":0,"data":[1,2]}"""
        assertEquals(plain, fetchThroughInterceptor(plain))
        // A payload field that holds nothing is also left exactly as sent.
        val empty = JSONObject().put("", "").toString()
        assertEquals(empty, fetchThroughInterceptor(empty))
    }

    @Test
    fun factoryHandsTheClientBuilderToTheCallerAndMakesTheServiceWithTheSharedCache() {
        var customized: OkHttpClient.Builder? = null
        // Callback2 receives the builder while the factory runs, which is why customized is set
        // right after the call.
        val api = ApiClientFactory.createService("http://127.0.0.1/", EchoApi::class.java, Callback2 { customized = it })
        assertNotNull(customized)
        assertTrue(api is EchoApi)
        // a second service keeps to the same disk cache, not a second one over the same folder
        var second: OkHttpClient.Builder? = null
        ApiClientFactory.createService("http://127.0.0.1/", EchoApi::class.java, Callback2 { second = it })
        // Building both captured builders compares their cache objects by identity, so an equal
        // but separate cache would fail.
        assertSame(customized!!.build().cache, second!!.build().cache)
    }
}
