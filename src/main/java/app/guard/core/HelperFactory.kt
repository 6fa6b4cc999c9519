/*
 * Picks a SettingsLauncher for the running device by asking RomChecker a series of brand
 * questions, and falls back to DefaultSettingsLauncher when none matches. Callers use the
 * companion createHelper, which forwards to one lazily created factory, but each call still builds
 * a new launcher.
 */
package app.guard.core

import codec.strings.StringDecoder as StringCodec
import app.device.info.brand.BrandUtil as RomChecker
import app.guard.core.launcher.DefaultSettingsLauncher
import app.guard.core.launcher.SettingsLauncher
import app.autostart.intent.AutoStartSettingsOpenerA
import app.autostart.intent.AutoStartSettingsOpenerB
import app.autostart.intent.AutoStartSettingsPrimary
import app.autostart.intent.AutoStartSettingsSecondary

class HelperFactory private constructor() { // Factory for deciding helper

    fun createHelper(): SettingsLauncher {
        // Branches are tested top to bottom and the first true one wins, so on a device that
        // passes more than one brand check, reordering these cases changes the launcher returned.
        return when {
            RomChecker.isSecondaryBrand() -> {
                AutoStartSettingsSecondary()
            }

            RomChecker.isQuaternaryBrand() -> {
                AutoStartSettingsOpenerB()
            }

            RomChecker.isTertiaryBrand() -> {
                AutoStartSettingsOpenerA()
            }

            RomChecker.isPrimaryBrand() -> {
                AutoStartSettingsPrimary()
            }

            else -> {
                DefaultSettingsLauncher()
            }
        }
    }


    companion object {
        // Lazy-initialized singleton instance.
        val instance: HelperFactory by lazy { HelperFactory() }

        fun createHelper(): SettingsLauncher = instance.createHelper()

        init {
            // The decoded value is not used
            StringCodec.decode(byteArrayOf(), 29)
        }
    }
}
