/*
 * Hands a uri string to an activity through an implicit Intent, or to a fallback consumer when its
 * scheme is excluded or the start fails. route also returns a status code, and isWebUri is a
 * separate scheme check.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import androidx.core.util.Consumer
import sdk.logging.ErrorLogger
import app.base.di.AppComponentHolder
import codec.strings.StringDecoder as StringCipher
import codec.strings.StringDecoder

class UriRouter(_fallback: Consumer<in Uri>){

    private val fallback = _fallback

    private val logger get() = ErrorLogger.getLogger(StringCipher.decode(byteArrayOf(), 195))

    /**
     * Read on each access from AppComponentHolder, so route uses whatever context the component
     * provides at that moment.
     */
    private val context: Context get() = AppComponentHolder.baseAppComponent.context()
    /** Starts an activity for the uri unless its scheme is one of two excluded ones;
     * a uri that is not started goes to the fallback.
     * @return 0 success
     *         1 invalid or not started
     *         2 unable to start
     */
    fun route(url: String): Int {
        if(url.isEmpty()) return 1
        val uri = try { url.toUri() } catch (e: Exception){
            logger.error(StringDecoder.decode(byteArrayOf(), 25) + url)
            return 1
        }

        logger.info(StringDecoder.decode(byteArrayOf(), 198) + url)

        // Stays 1 when the scheme is excluded, so such uris reach the fallback with code 1; a uri
        // with no scheme is not excluded.
        var errored = 1

        if(!uri.scheme.equals(StringCipher.decode(byteArrayOf(), 164), ignoreCase = true) &&
                !uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 154), ignoreCase = true)){
            val ctx = context
            val i = Intent(StringDecoder.decode(byteArrayOf(), 100))
            // Android requires NEW_TASK when an activity is started from a non-activity context.
            if(ctx !is Activity) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            i.addCategory(StringCipher.decode(byteArrayOf(), 255))
            i.addCategory(StringDecoder.decode(byteArrayOf(), 183))
            i.data = uri
            try {
                ctx.startActivity(i)
                errored = 0
            } catch (e: Exception){
                errored = 2
                logger.warn(StringDecoder.decode(byteArrayOf(), 168) + url)
            }
        }

        // Codes 1 and 2 both reach the fallback; the early returns for empty or unparsable input
        // do not.
        if(errored != 0) fallback.accept(uri)

        return errored
    }

    fun isWebUri(uri: Uri?): Boolean {
        return uri != null && (uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 208), ignoreCase = true)
                || uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 235), ignoreCase = true))
    }
}
