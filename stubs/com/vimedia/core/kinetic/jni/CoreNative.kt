// Stands in for the vimedia SDK's core native bridge (com.vimedia.core.kinetic.jni.CoreNative): no native library is
// here, so asking it to refresh the channel or the ad configuration does nothing.
package com.vimedia.core.kinetic.jni

object CoreNative {
    @JvmStatic
    fun nativeUpdateMMChl() {
    }

    @JvmStatic
    fun nativeUpdateADCfg() {
    }
}
