package app.wifi.dialog

/** The network menu's action-list set-up, as its item listener sees it: the menu it belongs to. */
class FileOpenFragment(val outer: WifiInfoDialog)
