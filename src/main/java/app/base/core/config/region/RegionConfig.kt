package app.base.core.config.region

/** The two region codes whose country code the device info passes on; no caller shows them, so none here. */
object RegionConfig {

    @JvmStatic
    fun primaryCode(): String = ""

    @JvmStatic
    fun secondaryCode(): String = ""
}
