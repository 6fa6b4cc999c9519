// Stands in for the vimedia SDK's parameter utilities (com.vimedia.core.kinetic.common.param.Utils): the SDK is not
// here, so its debug-database switch is only kept and every parameter it would read from the SDK is empty.
package com.vimedia.core.kinetic.common.param

object Utils {
    @JvmStatic
    var db: Int = 0
        private set

    @JvmStatic
    fun setDB(value: Int) {
        db = value
    }

    @JvmStatic fun getBuyChannel(): String? = null
    @JvmStatic fun getBuyChannel2(): String? = null
    @JvmStatic fun getChannel(): String = ""
    @JvmStatic fun get_appid(): String = ""
    @JvmStatic fun get_appname(): String = ""
    @JvmStatic fun get_app_ver(): String = ""
    @JvmStatic fun get_prjid(): String = ""
    @JvmStatic fun get_package_name(): String = ""
    @JvmStatic fun get_appkey(): String = ""
    @JvmStatic fun get_oaid(): String = ""
    @JvmStatic fun get_lsn(): String = ""
    @JvmStatic fun get_c_lsn(): String? = null
    @JvmStatic fun get_fixImei(): String? = null
    @JvmStatic fun get_net_state(): Int = 0
}
