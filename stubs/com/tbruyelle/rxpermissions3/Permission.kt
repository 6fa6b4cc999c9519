// Stands in for RxPermissions' Permission (com.github.tbruyelle:rxpermissions, not served on Maven Central):
// one permission's answer, as the library hands it to requestEach's subscribers.
package com.tbruyelle.rxpermissions3

data class Permission(
    @JvmField val name: String,
    @JvmField val granted: Boolean,
    @JvmField val shouldShowRequestPermissionRationale: Boolean = false,
)
