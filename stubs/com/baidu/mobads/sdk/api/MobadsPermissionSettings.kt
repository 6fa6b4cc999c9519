// Stands in for the Baidu ad SDK's privacy switches (com.baidu.mobads.sdk.api.MobadsPermissionSettings); the
// stand-in reads nothing from the device, so the switches change nothing.
package com.baidu.mobads.sdk.api

object MobadsPermissionSettings {
    @JvmStatic
    fun setPermissionReadDeviceID(allowed: Boolean) {
    }

    @JvmStatic
    fun setPermissionAppList(allowed: Boolean) {
    }
}
