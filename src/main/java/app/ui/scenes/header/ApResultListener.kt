package app.ui.scenes.header

import app.base.livedata.Event
import ooOoOo00.oooO0oO.o0OOOoOo.oOOOo0O
import ooOoOo00.oooO0oO.o0OOOoOo.oooO0oO

class ApResultListener(val host: WifiApViewModel) : oOOOo0O<Any?> {
    override fun oooO0oO(o: Any?) {
        val result = o as oooO0oO?
        if (result == null) {
            host.getLogger().error(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 157))
        } else {
            if (result.oo0OO0o0 == -1) {
                host.getLogger().info(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 209))
                host.loadingLiveData.oOOoOoo(Event(true))
            } else {
                host.getLogger().error(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 251) + result.oo0OO0o0 + ')')
                host.loadingLiveData.oOOoOoo(Event(false))
            }
        }
    }
}
