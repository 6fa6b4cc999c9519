/*
 * Carries a payment request's url, sandbox flag and completion callback, compared and hashed
 * across all three and printed through a StringBuilder.
 */
package app.net.model

/**
 * 支付请求参数
 */

class PayRequest(val url: String, var sandbox: Boolean, var listener: () -> Unit) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayRequest) return false
        if (url != other.url) return false
        if (sandbox != other.sandbox) return false
        // Lambdas compare by reference, so requests built with separately created lambdas differ
        // even when url and sandbox match.
        if (listener != other.listener) return false
        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        // The flag enters the hash as 1 or 0.
        result = 31 * result + (if (sandbox) 1 else 0)
        result = 31 * result + listener.hashCode()
        return result
    }

    override fun toString(): String {
        return o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.o000OO00(byteArrayOf(109), 68, StringBuilder().append(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 99)).append(url)
            .append(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 180)).append(sandbox).append(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 109)).append(listener))
    }
}
