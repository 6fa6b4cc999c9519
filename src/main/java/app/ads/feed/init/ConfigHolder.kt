/*
 * The object's initializer makes one call and discards its return value.
 */
package app.ads.feed.init

object ConfigHolder {
    init {
        o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 253)
    }
}
