/*
 * A singleton click listener that opens a fixed route through ARouter on every click.
 */
package app.cylelor

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import codec.strings.StringDecoder

object NavigateClickListener : View.OnClickListener {
    override fun onClick(it: View) {
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 172)).navigation()
    }
}
