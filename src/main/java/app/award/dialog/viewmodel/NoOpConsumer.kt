/*
 * Accepts a ProxyResponse and discards it; any other value makes the cast throw.
 */
package app.award.dialog.viewmodel

import app.net.http.core.request.proxy.ProxyResponse
import io.reactivex.rxjava3.functions.Consumer

object NoOpConsumer : Consumer<Any> {
    override fun accept(value: Any) {
        val response = value as ProxyResponse
        // 此处为空操作
    }
}
