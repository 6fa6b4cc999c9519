package app.system

import sdk.logging.ErrorLogger
import codec.strings.StringDecoder

/**
 * Logger.kt
 * 职责：统一管理日志输出。
 */
object Logger {

    // 带标签的底层日志记录器实例
    @JvmField
    val logger = ErrorLogger.withTag(StringDecoder.decode(byteArrayOf(), 196))

    /**
     * 统一的日志打印方法
     * 接收一个 tag 和具体的 message（日志内容），以空格拼接后输出
     */
    @JvmStatic
    fun log(tag: String, message: String) {
        logger.write("$tag $message")
    }

}
