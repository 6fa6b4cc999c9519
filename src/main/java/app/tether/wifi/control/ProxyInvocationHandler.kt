/*
 * Routes calls on a dynamic proxy to a TetherCallback: two decoded method names go to its started
 * and failed handlers, and any other method is looked up on the proxy's class under a resolved
 * name and invoked reflectively, returning null on every path that does not throw.
 */
package app.tether.wifi.control

import app.runtime.reflect.mapping.MethodNameResolver
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class ProxyInvocationHandler(private val target: TetherCallback) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any>?): Any? {
        when (method.name) {
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 208) -> {
                target.onTetheringStarted()
                return null
            }

            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 32) -> {
                target.onTetheringFailed()
                return null
            }
        }
        try {
            val realMethod = proxy.javaClass.getMethod(
                MethodNameResolver.resolve(method),
                *method.parameterTypes
            )
            // the argument array is handed on as one single argument
            realMethod.invoke(proxy, args)
            return null
        } catch (e: InvocationTargetException) {
            // Rethrows the underlying exception rather than the reflective wrapper.
            throw e.cause!!
        }
    }
}
