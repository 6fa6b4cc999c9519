/*
 * Singleton function object that creates a new ScenesManager on every call, rather than sharing
 * one instance.
 */
package com.vellafen.sceneslib.manager.scenes

object ScenesFactory : () -> Any {
    override fun invoke(): ScenesManager = ScenesManager()
}
