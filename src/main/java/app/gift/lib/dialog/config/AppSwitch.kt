package app.gift.lib.dialog.config

// The switch for the reward dialogs; off until the program turns it on.
object AppSwitch {
    @JvmField
    var enabled = false
}
