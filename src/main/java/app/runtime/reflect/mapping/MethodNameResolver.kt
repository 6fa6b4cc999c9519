package app.runtime.reflect.mapping

import java.lang.reflect.Method

/** The name under which a generated proxy keeps the super implementation of [Method]. */
object MethodNameResolver {
    fun resolve(method: Method): String =
        "super$" + method.name + "$" + method.returnType.name.replace('.', '_').replace('[', '_').replace(';', '_')
}
