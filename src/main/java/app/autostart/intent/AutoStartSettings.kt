package app.autostart.intent

import app.guard.core.launcher.DefaultSettingsLauncher

// The settings launchers HelperFactory picks for four ROM families (told by BrandUtil). The first commit names no
// ROM's own settings page (such names are hidden strings there), so each opens the default pages.

class AutoStartSettingsPrimary : DefaultSettingsLauncher()

class AutoStartSettingsSecondary : DefaultSettingsLauncher()

class AutoStartSettingsOpenerA : DefaultSettingsLauncher()

class AutoStartSettingsOpenerB : DefaultSettingsLauncher()
