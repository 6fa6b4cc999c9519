/*
 * Looks up an IDownloader through ARouter by path. The safe cast returns null when navigation
 * yields nothing or some other type.
 */
package app.web.client

import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.pipe.web.IDownloader
import codec.strings.StringDecoder as StringCodec

object DownloaderProvider : () -> IDownloader? {

    override fun invoke(): IDownloader? {
        return ARouter.getInstance().build(StringCodec.decode(byteArrayOf(), 87))
            .navigation().let { it as? IDownloader }
    }

}
