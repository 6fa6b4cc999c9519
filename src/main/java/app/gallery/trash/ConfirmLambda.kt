/*
 * Acts on the user's answer to a removal confirmation. TrashManager stores it as the item's
 * callback and calls it from onActivityResult: true retries removing the same item with the
 * original callback, and false passes false to that callback.
 */
package app.gallery.trash

import android.content.Context
import app.log.AppLog
import app.home.menu.config.Callback2
import codec.strings.StringDecoder as BytesDecoder
import codec.strings.StringDecoder

class ConfirmLambda(
    private val manager: TrashManager,
    private val context: Context,
    private val item: TrashManager.TrashItem,
    private val callback: Callback2<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        AppLog.logInfo(
            BytesDecoder.decode(byteArrayOf(), 216),
            StringDecoder.decode(byteArrayOf(), 16) + item.record.pageId +
                StringDecoder.decode(byteArrayOf(), 36) + value
        )
        
        // A retry can need confirmation again, and then removeItem stores a new ConfirmLambda on
        // the item.
        if (value) {
            // User confirmed, try to remove the item again
            manager.removeItem(context, item, callback)
        } else {
            // User declined, call callback with false
            callback.accept(false)
        }
    }
}
