package app.device.screen.info

import app.config2.SystemPropertyReader
import app.device.info.brand.BrandUtil

/** The ROM of the primary device maker and its version, which decide how a page opens over the home screen. */
object ScreenUtils {

    @JvmStatic
    fun isSupported(): Boolean = BrandUtil.isPrimaryBrand()

    /** The ROM's major version from its version property ("V11" → 11), 0 when there is none. */
    @JvmStatic
    fun getVersion(): Int =
        Regex("\\d+").find(SystemPropertyReader().readProperty())?.value?.toIntOrNull() ?: 0
}
