/*
 * Holds a mutable integer type and a Category, with equality and hashing over both fields, so
 * changing either field after storing an instance in a hash-based collection changes its hash.
 */
package ui.model

import app.home.menu.config.Category

/**
 * Pairs an integer type with a [Category].
 */
class TypedValue2(var type: Int, var data: Category) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is TypedValue2 &&
                type == other.type &&
                data == other.data
    }

    /**
     * For type 2 and a data hash of 5 this gives 31*2+5 = 67, and large values wrap as normal Int
     * arithmetic.
     */
    override fun hashCode(): Int = 31 * type + data.hashCode()

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 40)).append(type)
            .append(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 203)).append(data)
        return o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.ooO0oOO0(byteArrayOf(), 28, builder)
    }
}
