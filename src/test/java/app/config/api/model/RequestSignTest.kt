/*
 * Checks signParams. It sorts the given pairs by key, adds one more entry to that same list, and
 * returns Base64 text that ends in the MD5 hex digest of the signing secret.
 */
package app.config.api.model

import app.cache.probe.AppProxy
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestSignTest {

    @Test
    fun paramsAreSortedSignedWithSecretAndEncoded() {
        val params = mutableListOf("b" to "", "a" to "")
        val encoded = signParams(params)
        // empty values stay out of the signed text, so the digest covers the secret alone
        val digest = AppProxy.signConfig.secret().encodeUtf8().md5().hex()
        assertEquals("a=b==$digest", encoded.decodeBase64()!!.utf8())
        assertEquals(listOf("a", "b", ""), params.map { it.first })
    }

    @Test(expected = IndexOutOfBoundsException::class)
    fun signingAFilledValueStopsAtTheHiddenExcludedKey() {
        // A pair with a non-empty value makes signing throw an IndexOutOfBoundsException.
        signParams(mutableListOf("a" to "1"))
    }
}
