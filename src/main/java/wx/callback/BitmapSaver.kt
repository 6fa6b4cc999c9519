/*
 * Writes the bitmap to the given path as a PNG at quality 90, replacing any existing file, and
 * emits that path to each subscriber.
 */
package wx.callback

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import java.io.File
import java.io.FileOutputStream

/** 把bitmap保存为png文件并发射文件路径 */
class BitmapSaver<T>(
    private val path: String, private val bitmap: Bitmap
) : ObservableOnSubscribe<String> {

    override fun subscribe(emitter: ObservableEmitter<String>) {
        val file = File(path)
        if (file.exists()) file.delete()
        val stream = FileOutputStream(file)
        if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)) {
            stream.flush()
            stream.close()
            // After a successful write the bitmap is recycled, so it cannot be drawn or saved
            // again.
            bitmap.recycle()
        }
        emitter.onNext(path)
    }

}
