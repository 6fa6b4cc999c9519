package app.cooldown.viewmodel

import ooOoOo00.o00o00.o000o0oO
import ooOoOo00.o00o00.ooOO00Oo

class CoolDownViewModelFactory : o000o0oO.oOOOo0O {
    override fun <T : ooOO00Oo> oooO0oO(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(CoolDownViewModel::class.java))
            CoolDownViewModel() as T
        else throw IllegalArgumentException(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 198))
}
