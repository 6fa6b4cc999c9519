package app.ui.scenes.header

import o00o00.oooO0oO.oooO0oO.o00o0ooo.o0o0O

object MinusOneFilter : o0o0O<Int?, Boolean> {
    override fun apply(it: Int?): Boolean {
        return it != null && it == -1
    }
}
