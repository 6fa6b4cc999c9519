/*
 * Builds and sends the device-info request. It takes the shared params, appends a value chosen by
 * the cache marker, and adds the provider's device id and build number. It then signs the whole
 * list and sends it on the IO dispatcher.
 */
package app.config.api.model

import kotlin.jvm.internal.Ref
import app.cache.probe.AppProxy
import app.cache.probe.CacheMarker
import codec.strings.StringDecoder as StringCipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun sendInfoCoroutine() {
    val deviceId = if (CacheMarker.instance.hasMarker()) StringCipher.decrypt(byteArrayOf(), 107) else StringCipher.decrypt(byteArrayOf(), 205)
    val paramList = buildParams().toMutableList()
    // 就地解码参数名：从后向前与前一字节异或，首字节与固定值异或
    val keyBytes = byteArrayOf()
    var index = 6
    while (index >= 1) {
        keyBytes[index] = (keyBytes[index].toInt() xor keyBytes[index - 1].toInt()).toByte()
        index--
    }
    keyBytes[0] = (keyBytes[0].toInt() xor 221).toByte()
    paramList.add(String(keyBytes, Charsets.UTF_8) to deviceId)
    val provider = AppProxy.config
    paramList.add(StringCipher.decrypt(byteArrayOf(), 115) to provider.getDeviceId())
    paramList.add(StringCipher.decrypt(byteArrayOf(), 101) to provider.getBuildNumber())
    val signedParams = Ref.ObjectRef<List<Pair<String, String>>>()
    // Signing comes after all the appends, so every pair added above is passed to signParams.
    signedParams.element = paramList.signParams()
    // sendInfo runs on Dispatchers.IO, and the caller's coroutine suspends until it returns.
    withContext(Dispatchers.IO) {
        SessionManager.sendInfo(signedParams.element)
    }
}
