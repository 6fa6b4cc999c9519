// Stands in for the vimedia SDK's parameter utilities (com.vimedia.core.kinetic.common.param.Utils): the SDK is not
// here, so its debug-database switch is only kept.
package com.vimedia.core.kinetic.common.param

object Utils {
    @JvmStatic
    var db: Int = 0
        private set

    @JvmStatic
    fun setDB(value: Int) {
        db = value
    }
}
