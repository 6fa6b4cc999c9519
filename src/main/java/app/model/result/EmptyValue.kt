/*
 * Marker value with no content. Every instance is equal to every other, and the constant hash code
 * keeps hashing consistent with equals. Its text form is assembled through external string
 * helpers.
 */
package app.model.result

class EmptyValue {

    // 所有实例彼此相等
    override fun equals(other: Any?): Boolean {
        return this === other || other is EmptyValue
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 33))
        sb.append(false)
        o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.oOO0oo0O(byteArrayOf(), 1, sb, null)
        return o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.ooO0oOO0(byteArrayOf(), 47, sb)
    }
}
