/*
 * Turns a JSON string into an entity of the given Type through the app-wide Gson instance, and can
 * be used as an RxJava mapping function. apply hands off to decode. decode returns null for null
 * or empty input and for any exception thrown while parsing, logging a warning for each. A parsed
 * object gets its timestamp refreshed when DateUtils.isDifferentDay reports it.
 */
package app.data.json

import app.base.di.AppComponentHolder
import sdk.logging.ErrorLogger
import codec.strings.StringDecoder as TextDecoder
import app.lottery.gold.DateUtils
import codec.strings.StringDecoder as StringCodec
import java.lang.reflect.Type
import io.reactivex.rxjava3.functions.Function

/**
 * JSON 解析器
 *
 * 将 JSON 字符串反序列化为带时间戳的实体，并按需刷新其时间戳。
 * 字符串为空或解析失败时返回 null。
 */
internal class JsonDecoder<T : Any>(
    val key: String,
    val type: Type
) : Function<String, T> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(json: String): T = decode(json) as T
    fun decode(json: String?): T? {
        return try {
            if (json.isNullOrEmpty()) {
                ErrorLogger.getLogger(TextDecoder.decode(byteArrayOf(), 174)).warn(
                    TextDecoder.decode(byteArrayOf(), 191) + key + StringCodec.decode(byteArrayOf(), 89)
                )
                return null
            }
            // The result is held as Timestamped, so a type outside that hierarchy throws here and
            // the outer catch turns it into null.
            val obj: Timestamped? = AppComponentHolder.baseAppComponent.gson().fromJson<Timestamped>(json, type)
            // Kept separate so a failure while refreshing or logging is only logged and the parsed
            // object is still returned.
            try {
                // Safe calls skip the refresh when Gson yields null.
                if (DateUtils.isDifferentDay(obj?.timestamp)) obj?.refreshTimestamp()
                ErrorLogger.getLogger(TextDecoder.decode(byteArrayOf(), 174)).debug(
                    TextDecoder.decode(byteArrayOf(), 15) +
                        (obj?.javaClass?.simpleName ?: StringCodec.decode(byteArrayOf(), 37)) +
                        TextDecoder.decode(byteArrayOf(), 160) +
                        obj?.timestamp
                )
                ErrorLogger.getLogger(TextDecoder.decode(byteArrayOf(), 174)).info(
                    TextDecoder.decode(byteArrayOf(), 201) + obj?.toString()
                )
            } catch (e: Exception) {
                ErrorLogger.getLogger(TextDecoder.decode(byteArrayOf(), 174)).warn(
                    TextDecoder.decode(byteArrayOf(), 217) + e.message
                )
            }
            obj as T?
        } catch (e: Exception) {
            ErrorLogger.getLogger(TextDecoder.decode(byteArrayOf(), 174)).warn(
                TextDecoder.decode(byteArrayOf(), 217) + e.message
            )
            // Parse and cast failures all end here as null.
            null
        }
    }
}
