/*
 * The object's initializer makes one call and discards its return value.
 */
package app.dp.module

object SdkBootstrap {
    init {
        ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 157)
    }
}
