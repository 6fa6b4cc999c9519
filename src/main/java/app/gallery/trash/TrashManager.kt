package app.gallery.trash

import android.app.Activity
import android.content.Context
import app.log.AppLog
import app.gallery.job.SerialJobQueue
import app.gallery.job.Job
import app.gallery.job.recycled.MediaRemover as RemoveJob
import app.gallery.job.recycled.RemoveRequest
import app.gallery.job.recycled.MediaRemover
import app.gallery.media.model.PageRecord
import app.home.menu.config.Callback2
import app.home.menu.config.Track
import codec.strings.TextBuilder as DecodeHelper
import codec.strings.StringDecoder as BytesDecoder
import com.vellafen.gallery.bean.GalleryConstants
import codec.strings.StringDecoder
import java.util.Objects
import java.util.concurrent.LinkedBlockingQueue

/**
 * Queues gallery items and removes them one at a time.
 */
class TrashManager {
    
    companion object {
        @JvmField
        val INITIAL_VALUE: Int = 0

        init {
            StringDecoder.decode(byteArrayOf(), 131)
        }
    }
    
    /**
     * Represents an item that needs to be removed
     */
    class TrashItem(
        val record: PageRecord,
        var callback: ((Boolean) -> Unit)? = null
    ) {
        // Two items are the same when their records have the same page id
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other != null && javaClass == other.javaClass) {
                other as TrashItem
                return record.pageId == other.record.pageId
            }
            return false
        }

        override fun hashCode(): Int {
            return Objects.hash(record.pageId)
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 99)).append(record)
                .append(BytesDecoder.decode(byteArrayOf(), 242)).append(callback)
            return DecodeHelper.appendAndBuild(byteArrayOf(-21), 194, builder)
        }
    }
    
    @JvmField
    val queue = LinkedBlockingQueue<TrashItem>()

    @JvmField
    var current: TrashItem? = null
    
    /**
     * Processes a list of items to be removed
     * @param context The context
     * @param tracks List of tracks to remove
     * @param callback Callback for each processed item
     */
    fun removeTracks(context: Context, tracks: List<Track>, callback: Callback2<PageRecord?>) {
        for (track in tracks) {
            val record = track.owner
            if (record != null) {
                queue.add(TrashItem(record))
            }
        }
        processNext(context, callback)
    }
    
    /**
     * Handles the result of the confirmation request (request code 100)
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                AppLog.logInfo(
                    StringDecoder.decode(byteArrayOf(), 226),
                    StringDecoder.decode(byteArrayOf(), 75) + current?.record?.pageId
                )
                current?.callback?.invoke(true)
                    ?: AppLog.logInfo(StringDecoder.decode(byteArrayOf(), 164), StringDecoder.decode(byteArrayOf(), 211))
            } else {
                AppLog.logInfo(
                    StringDecoder.decode(byteArrayOf(), 74),
                    BytesDecoder.decode(byteArrayOf(), 164) + current?.record?.pageId
                )
                current?.callback?.invoke(false)
                    ?: AppLog.logInfo(StringDecoder.decode(byteArrayOf(), 164), StringDecoder.decode(byteArrayOf(), 23))
            }
        }
    }
    
    /**
     * Processes the next item in the queue
     */
    fun processNext(context: Context, callback: Callback2<PageRecord?>) {
        AppLog.logInfo(
            StringDecoder.decode(byteArrayOf(), 132),
            BytesDecoder.decode(byteArrayOf(), 73) + queue.size
        )
        
        if (queue.isEmpty()) {
            return
        }
        
        val item = queue.poll() ?: return
        AppLog.logInfo(
            BytesDecoder.decode(byteArrayOf(), 163),
            BytesDecoder.decode(byteArrayOf(), 172) + item.record.pageId
        )
        current = item
        queue.remove(item)
        
        // Create a callback that will handle the result of the removal
        val removeCallback = ItemRemoveCallback<Any?>(item, this, context, callback)
        
        // Remove the item
        removeItem(context, item, removeCallback)
    }
    
    /**
     * Removes a single item; when confirmation is needed the item keeps a callback for the activity result
     */
    fun removeItem(context: Context, item: TrashItem, callback: Callback2<Boolean>) {
        AppLog.logInfo(
            StringDecoder.decode(byteArrayOf(), 190),
            StringDecoder.decode(byteArrayOf(), 172) + item.record.pageId
        )
        
        val queue = SerialJobQueue()

        // Convert the item to a RemoveRequest
        val request = RemoveRequest(
            item.record,
            context,
            object : (GalleryConstants.RemoveStatus) -> Unit {
                override fun invoke(status: GalleryConstants.RemoveStatus) {
                    // 0: removed, 1: user confirmation required
                    when (status.ordinal) {
                        0 -> {
                            AppLog.logInfo(
                                StringDecoder.decode(byteArrayOf(), 172),
                                StringDecoder.decode(byteArrayOf(), 218)
                            )
                            callback.accept(true)
                        }
                        
                        1 -> {
                            AppLog.logInfo(
                                StringDecoder.decode(byteArrayOf(), 37),
                                BytesDecoder.decode(byteArrayOf(), 186)
                            )
                            // Store the callback for later use when the activity result is received
                            item.callback = ConfirmLambda(this@TrashManager, context, item, callback)
                        }
                    }
                }
            }
        )
        
        // Use our SerialJobQueue to process the request
        val remover = Job.Holder(request.entity)
        queue.enqueue(RemoveJob(remover, request.context, request.callback))
    }
    
    /**
     * Callback for when an item is removed
     */
    class ItemRemoveCallback<T>(
        private val item: TrashItem,
        private val manager: TrashManager,
        private val context: Context,
        private val callback: Callback2<PageRecord?>
    ) : Callback2<Boolean> {
        
        override fun accept(result: Boolean) {
            AppLog.logInfo(
                StringDecoder.decode(byteArrayOf(), 160),
                BytesDecoder.decode(byteArrayOf(), 29) + item.record.pageId +
                    BytesDecoder.decode(byteArrayOf(), 23) + result
            )
            
            if (DecodeHelper.test(byteArrayOf(), 123, result)) {
                callback.accept(item.record)
            } else {
                callback.accept(null)
            }
            
            // Process the next item in the queue
            manager.processNext(context, callback)
        }
    }
}
