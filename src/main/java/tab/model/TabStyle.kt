/*
 * Holds bottom-tab text settings as mutable companion fields, a 14f size and a style resource,
 * which any caller can change at runtime.
 */
package tab.model

import app.tabs.ui.R
import codec.strings.StringDecoder

class TabStyle {

    companion object {

        @JvmField
        val instance: TabStyle? = null

        /* 底部字体大小*/
        @JvmField
        var textSize = 14f

        /* 底部字体样式 */
        @JvmField
        var bottomTextResId = R.style.kits_bottom_text

        init {
            // decoded value is not used
            StringDecoder.decode(byteArrayOf(), 204)
        }

    }
}
