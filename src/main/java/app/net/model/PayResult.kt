/*
 * Wraps one integer return code, with equality and hashing based on that code alone.
 */
package app.net.model

/**
 * 支付结果
 */

class PayResult {
    /**
     * 返回码
     */
    var result: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayResult) return false
        if (result != other.result) return false
        return true
    }

    override fun hashCode(): Int {
        var hash = 0
        // The hash is the code itself, so a result of 5 hashes to 5.
        hash += result
        return hash
    }

    override fun toString(): String {
        return o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.o000OO00(byteArrayOf(39), 14, StringBuilder().append(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 200)).append(null as Any?).append(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 151)).append(result))
    }
}
