// Stand-in for the hook that hid the name of a view method: the name comes from the bytes as they stand (no key
// applied), so a hidden name is not found and the call throws NoSuchMethodException.
package app.support.view.codec.impl

import android.view.View
import codec.strings.StringDecoder

object ViewInvoker {
    @JvmStatic
    fun invoke(bytes: ByteArray, key: Int, view: View, value: Int) {
        view.javaClass.getMethod(StringDecoder.decode(bytes, key), Int::class.javaPrimitiveType).invoke(view, value)
    }
}
