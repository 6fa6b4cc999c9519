// Stand-in for the hidden-string hook under the name its callers use: hands on to codec.strings.TextBuilder,
// which applies no key (a flag matches when it is true).
package strings.match

import codec.strings.TextBuilder

object FlagMatcher {
    @JvmStatic
    fun matches(bytes: ByteArray, key: Int, value: Boolean?): Boolean = TextBuilder.matches(bytes, key, value)
}
