/*
 * On each click, navigates with ARouter to a path decoded from bytes, then advances the guide
 * dialog's step by one, stores it through KvStore, and dismisses the dialog.
 */
package app.cleanup.dialog

import android.view.View
import app.storage.KvStore
import codec.strings.StringDecoder as ByteStringDecoder
import com.alibaba.android.arouter.launcher.ARouter

class NavigateClickListener internal constructor(
    private val holder: AlbumGuideDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        ARouter.getInstance()
            .build(ByteStringDecoder.decode(byteArrayOf(), 64))
            .navigation()

        val delay = holder.currentStep + 1
        holder.currentStep = delay
        KvStore.getValue().putValue(holder.currentStep)

        holder.dismiss()
    }

}
