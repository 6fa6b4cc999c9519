package ui.listener

/**
 * Holds a slot that is always empty.
 */
object CallbackSlot {
    @JvmField
    val EMPTY: CallbackSlot? = null

    init {
        ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 150)
    }
}
