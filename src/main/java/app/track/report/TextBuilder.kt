// Stand-in for the hidden-string hook under the name its callers use: hands on to codec.strings.TextBuilder,
// which applies no key and returns the bytes as they stand.
package app.track.report

import codec.strings.TextBuilder as StandIn

object TextBuilder {
    @JvmStatic
    fun <V> build(bytes: ByteArray, key: Int, value: V): HashMap<String, V> = StandIn.argsOf(bytes, key, value)

    @JvmStatic
    fun dispatch(bytes: ByteArray, key: Int, tracker: Any?, params: Map<String, *>?) =
        StandIn.dispatch(bytes, key, tracker, params)
}
