// Stand-in for the hidden-string hook under the name the document page uses: hands on to codec.strings.TextBuilder
// (an event's parameter map and its dispatch), which applies no key.
package app.util.track.support

import codec.strings.TextBuilder

object TrackHelper {
    @JvmStatic
    fun <V> createParams(bytes: ByteArray, key: Int, value: V): HashMap<String, V> = TextBuilder.argsOf(bytes, key, value)

    @JvmStatic
    fun send(bytes: ByteArray, key: Int, tracker: Any?, params: Map<String, *>?) = TextBuilder.track(bytes, key, tracker, params)
}
