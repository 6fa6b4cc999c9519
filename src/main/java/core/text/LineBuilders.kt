// Two names of the hidden-string hook that starts a line from hidden bytes; each hands on to the one stand-in
// (codec.strings.TextBuilder), which applies no key.
package core.text

import android.widget.TextView
import codec.strings.TextBuilder

object LineBuilders {
    fun beginSsidLine(bytes: ByteArray, key: Int, view: TextView): StringBuilder = TextBuilder.newBuilder(bytes, key, view)

    fun beginPasswordLine(bytes: ByteArray, key: Int, view: TextView): StringBuilder = TextBuilder.newBuilder(bytes, key, view)
}
