/*
 * Holds a type label and a mutable value of any kind, and renders both into one line of text.
 */
package ads.guard

import codec.strings.TextBuilder as BuilderDecoder
import codec.strings.StringDecoder
import codec.strings.StringDecoder as TextDecoder

open class TypeInfo(val type: String) {

  var value: Any? = null

  /**
   * Joins a decoded prefix with the type and a decoded separator with the value (a null value
   * appends as "null"), then passes both to the builder.
   */
  override fun toString(): String {
    var bytes = byteArrayOf()
    var t = StringDecoder.decode(bytes, 233)
    val type = type
    t+=type
    bytes = byteArrayOf()
    var s1 = TextDecoder.decode(bytes, 97)
    val value = value
    s1+=value
    bytes = byteArrayOf()
    return BuilderDecoder.appendAndBuild(bytes, 93, StringBuilder(t).append(s1))
  }

}
