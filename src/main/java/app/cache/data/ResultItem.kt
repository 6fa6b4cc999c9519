/*
 * Holds one cached result as a data class; most text fields and the result flag stay mutable after
 * construction.
 */
package app.cache.data

import codec.strings.StringDecoder

data class ResultItem(
    val type: Int,
    val name: String,
    var title: CharSequence,
    var subtitle: CharSequence,
    var description: CharSequence,
    var summary: CharSequence,
    var label: CharSequence,
    var content: CharSequence,
    var hint: CharSequence,
    var result: Boolean = true,
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore this and tooltip.
     */
    var selectedIndex: Int = -1
    var tooltip: CharSequence =
        StringDecoder.decode(byteArrayOf(), 154)
}
