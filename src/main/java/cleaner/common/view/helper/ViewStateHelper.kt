// Stand-in for the hidden-string hook under the name its callers use: hands on to codec.strings.TextBuilder,
// which applies no key (the bytes are only the hook's check message) and sets the view's clickable state.
package cleaner.common.view.helper

import android.view.View
import codec.strings.TextBuilder

object ViewStateHelper {
    @JvmStatic
    fun applyState(bytes: ByteArray, key: Int, view: View, clickable: Boolean) = TextBuilder.setClickable(bytes, key, view, clickable)
}
