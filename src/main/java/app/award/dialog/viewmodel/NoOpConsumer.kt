package app.award.dialog.viewmodel

import app.net.http.core.request.proxy.ProxyResponse
import o00o00.oooO0oO.oooO0oO.o00o0ooo.o0OOOoOo_2

object NoOpConsumer : o0OOOoOo_2<Any> {
    override fun accept(value: Any) {
        val response = value as ProxyResponse
        // 此处为空操作
    }
}
