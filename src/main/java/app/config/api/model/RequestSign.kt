/*
 * Signs request parameters. signParams sorts the pairs by key and joins the non-empty ones,
 * leaving out one key. It then appends a separator and the configured secret, takes the MD5 hex,
 * adds that as a new pair and base64url-encodes the full joined list. The caller's list is
 * reordered and grows by one entry.
 */
package app.config.api.model

import sdk.logging.ErrorLogger as LogFactory
import app.cache.probe.AppProxy
import codec.strings.StringDecoder
import kotlin.Pair
import okio.ByteString.Companion.encodeUtf8
import codec.strings.StringDecoder as TextDecoder

fun signParams(withSign: MutableList<Pair<String, String>>): String {
    // null entries go last, the rest are ordered by key
    withSign.sortWith(Comparator<Pair<String, String>?> { left, right ->
        when {
            left == null && right == null -> 0
            left == null -> 1
            right == null -> -1
            else -> left.first.compareTo(right.first)
        }
    })

    val joined = joinParams(withSign, true)
    // The secret goes into the digest only and never appears in the returned string.
    val raw = joined + StringDecoder.decode(byteArrayOf(), 47) + AppProxy.signConfig.secret()

    getLogger().i(TextDecoder.decode(byteArrayOf(), 47) + joined)

    // 使用MD5获取摘要
    val hexDigest = raw.encodeUtf8().md5().hex()

    // Added after hashing, so the digest pair is not part of its own input and sits last, outside
    // key order.
    withSign.add(StringDecoder.decode(byteArrayOf(), 152) to hexDigest)

    val paramString = joinParams(withSign, false)

    getLogger().i(TextDecoder.decode(byteArrayOf(), 91) + paramString)
    val url = paramString.encodeUtf8().base64Url()

    return url
}

fun joinParams(
    apiParams: List<Pair<String, String>>,
    forSigning: Boolean
): String {
    var paramsToJoin = apiParams

    // Only the signing pass drops empty values and the excluded key; the final pass keeps every
    // pair.
    if (forSigning)
    {
        paramsToJoin = apiParams.filter {
            if (it.second.isNullOrEmpty()) {
                false
            } else {
                // key left out of the signed string, decoded in place
                val keyBytes = byteArrayOf()
                // Walks backwards so each byte is XORed with its predecessor before that
                // predecessor changes. This repeats for every non-empty pair.
                var index = 6
                while (index >= 1) {
                    keyBytes[index] = (keyBytes[index].toInt() xor keyBytes[index - 1].toInt()).toByte()
                    index--
                }
                keyBytes[0] = (221 xor keyBytes[0].toInt()).toByte()
                it.first != String(keyBytes, Charsets.UTF_8)
            }
        }
    }

    return paramsToJoin.joinToString(StringDecoder.decode(byteArrayOf(), 128)) { "${it.first}=${it.second}" }
}

fun getLogger(): LogFactory.Logger {
    return LogFactory.tag(StringDecoder.decode(byteArrayOf(), 181))
}

/**
 * The timestamp makes every call's list, and so its digest, different. The list is read-only, so
 * it must be copied into a MutableList before signParams.
 */
fun buildParams(): List<Pair<String, String>> {
    val appProxy = AppProxy
    return listOf(
        TextDecoder.decode(byteArrayOf(), 85) to appProxy.packageId(),
        TextDecoder.decode(byteArrayOf(), 150) to appProxy.deviceId(),
        TextDecoder.decode(byteArrayOf(), 105) to TextDecoder.decode(byteArrayOf(), 91),
        StringDecoder.decode(byteArrayOf(), 155) to System.currentTimeMillis().toString(),
        StringDecoder.decode(byteArrayOf(), 28) to appProxy.deviceModel(),
        StringDecoder.decode(byteArrayOf(), 199) to appProxy.deviceBrand(),
        StringDecoder.decode(byteArrayOf(), 28) to appProxy.versionName(),
        StringDecoder.decode(byteArrayOf(), 40) to appProxy.appName()
    )
}
