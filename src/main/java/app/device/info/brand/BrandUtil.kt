package app.device.info.brand

import android.os.Build

/**
 * Tells which of four device makers this is, each with its own ROM-version property. The callers don't name the
 * four makers, so [brands] is empty here and no check matches.
 */
object BrandUtil {

    @JvmStatic
    var brands: List<String> = emptyList()

    @JvmStatic
    fun isPrimaryBrand(): Boolean = isBrand(0)

    @JvmStatic
    fun isSecondaryBrand(): Boolean = isBrand(1)

    @JvmStatic
    fun isTertiaryBrand(): Boolean = isBrand(2)

    @JvmStatic
    fun isQuaternaryBrand(): Boolean = isBrand(3)

    private fun isBrand(index: Int): Boolean = isDevice(brands, index)

    // whether the name at [index] is this device's maker or brand (RomChecker asks it of its ROM list too)
    internal fun isDevice(names: List<String>, index: Int): Boolean =
        names.getOrNull(index)?.let { it.equals(Build.MANUFACTURER, true) || it.equals(Build.BRAND, true) } == true
}
