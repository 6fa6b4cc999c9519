package app.device.rom.util

import app.device.info.brand.BrandUtil

/**
 * Tells which of four ROM kinds this device runs, each with its own server switches. The callers don't name the
 * four kinds, so [roms] is empty here and no check matches.
 */
object RomChecker {

    @JvmStatic
    var roms: List<String> = emptyList()

    @JvmStatic
    fun isRestrictedRom(): Boolean = isRom(0)

    @JvmStatic
    fun isLimitedRom(): Boolean = isRom(1)

    @JvmStatic
    fun isOpenRom(): Boolean = isRom(2)

    @JvmStatic
    fun isCommonRom(): Boolean = isRom(3)

    private fun isRom(index: Int): Boolean = BrandUtil.isDevice(roms, index)
}
