/*
 * Singleton function object that returns a new, empty, insertion-ordered LinkedHashMap on every
 * call.
 */
package com.vellafen.sceneslib.manager.scenes

object LinkedMapFactory : () -> Any {
    override fun invoke(): Any = LinkedHashMap<Any, Any>()
}
