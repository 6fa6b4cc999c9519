package app.common.proxy.generator

import java.io.File
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

/**
 * Makes at run time an object of [type] whose calls go to [callback]. Only interface types can be made on this
 * runtime (no class generation into [cacheDir]); any other type is refused with an exception.
 */
class ProxyGenerator(private val type: Class<*>?) {
    var cacheDir: File? = null
    var callback: InvocationHandler? = null

    fun build(): Any {
        val type = requireNotNull(type) { "no type to proxy" }
        val handler = requireNotNull(callback) { "no callback" }
        require(type.isInterface) { "cannot generate a subclass of $type" }
        return Proxy.newProxyInstance(type.classLoader, arrayOf(type), handler)
    }
}
