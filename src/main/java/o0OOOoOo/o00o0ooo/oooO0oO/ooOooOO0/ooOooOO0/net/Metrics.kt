/*
 * Defines a Measurement value type identified only by its integer code; the two Double fields are
 * carried along but play no part in equality or hashing.
 */
package o0OOOoOo.o00o0ooo.oooO0oO.ooOooOO0.ooOooOO0.net

import codec.strings.TextBuilder
import codec.strings.StringDecoder as StringCipher

class Metrics {
  companion object {
    init {
      StringCipher.decode(byteArrayOf(), 210)
    }
  }

  class Measurement {
    var primary: Double = 0.0
    var secondary: Double = 0.0
    var code = 0

    public constructor(i: Int) {
      code = i
    }

    /**
     * Equal when both are the same object or both have the same code, so two instances built with
     * 5 match even with different primary values.
     */
    public override fun equals(other: Any?): Boolean {
      if (this !== other) {
        if (other is Measurement && code == other.code) {
          return true
        }
        return false
      }
      return true
    }

    /**
     * Returning the code keeps hashing consistent with equals.
     */
    override fun hashCode(): Int {
      return code
    }

    // Accepts a label but does not store it.
    fun setLabel(label: String) {
    }

    override fun toString(): String {
      val builder: StringBuilder = StringBuilder()
        .append(StringCipher.decode(byteArrayOf(), 112)).append(code)
      return TextBuilder.appendDecoded(byteArrayOf(94), 119, builder)
    }
  }
}
