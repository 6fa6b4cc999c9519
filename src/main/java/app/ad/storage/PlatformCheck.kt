/*
 * Decides whether the platform is supported from a server-config string of '0'/'1' flags, chosen
 * by ROM category and indexed by Android release. If no string applies, or the release has no
 * position in it, only limited and restricted ROMs are rejected.
 */
package app.ad.storage

import android.os.Build
import app.config.api.model.SessionManager
import app.device.rom.util.RomChecker

fun isSupportedPlatform(): Boolean {
    val cfg = SessionManager.getSession()?.getServerConfig()
    // The checks run in order, so a ROM matching several categories uses the first matching flag
    // string.
    val map = when {
        RomChecker.isRestrictedRom() -> cfg?.restrictedRomFlags
        RomChecker.isLimitedRom() -> cfg?.limitedRomFlags
        RomChecker.isOpenRom() -> cfg?.openRomFlags
        RomChecker.isCommonRom() -> cfg?.commonRomFlags
        else -> null
    }
    if (map != null) {
        val chars = map.toCharArray()
        // One '0'/'1' switch per Android release; index 0 covers everything before N.
        val idx = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) 0 else when (Build.VERSION.SDK_INT) {
            Build.VERSION_CODES.N, Build.VERSION_CODES.N_MR1 -> 1
            Build.VERSION_CODES.O, Build.VERSION_CODES.O_MR1 -> 2
            Build.VERSION_CODES.P -> 3
            // Releases after Q continue at one position per API level: for example, API 31 gives 4
            // + (31 - 29) = 6, so the string needs at least seven characters.
            Build.VERSION_CODES.Q -> 4
            else -> 4 + (Build.VERSION.SDK_INT - Build.VERSION_CODES.Q)
        }
        // A string too short for this release falls through to the ROM default; within range, any
        // character other than '1' returns false.
        if (idx in chars.indices) {
            return chars[idx] == '1'
        }
    }
    return !(RomChecker.isLimitedRom() || RomChecker.isRestrictedRom())
}
