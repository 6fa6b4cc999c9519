/*
 * On click, opens an ARouter route whose path is decoded at runtime, then finishes the activity
 * hosting the given dialog.
 */
package app.cleanup.dialog

import android.view.View
import codec.strings.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter

class NavigateClickListener2(private val fragment: AlbumGuideDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 130)).navigation()
        fragment.requireActivity().finish()
    }
}
