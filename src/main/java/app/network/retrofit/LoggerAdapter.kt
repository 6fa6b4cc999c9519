/*
 * Sends each line that HttpLoggingInterceptor produces, including headers and bodies at BODY
 * level, to AppDirs.debug under a fixed tag.
 */
package app.network.retrofit

import okhttp3.logging.HttpLoggingInterceptor
import app.storage.util.AppDirs
import codec.strings.StringDecoder as ByteDecoder

class LoggerAdapter : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        AppDirs.debug(
            ByteDecoder.decode(byteArrayOf(), 34),
            message
        )
    }
}
