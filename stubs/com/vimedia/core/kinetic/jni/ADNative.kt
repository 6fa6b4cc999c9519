// Stands in for the vimedia ad SDK's native bridge (com.vimedia.core.kinetic.jni.ADNative): no native library is
// here, so the debug switch is only kept.
package com.vimedia.core.kinetic.jni

object ADNative {
    @JvmStatic
    var debug: Int = 0
        private set

    @JvmStatic
    fun setDebug(value: Int) {
        debug = value
    }
}
