package app.clean.viewmodel

import codec.strings.StringDecoder
import ooOoOo00.o00o00.o000o0oO
import ooOoOo00.o00o00.ooOO00Oo

class CleanViewModelFactory : o000o0oO.oOOOo0O {

    override fun <T : ooOO00Oo?> oooO0oO(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(CleanViewModel::class.java)) {
            throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 221))
        }
        return CleanViewModel() as T
    }
}
