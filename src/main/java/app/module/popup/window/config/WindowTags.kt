package app.module.popup.window.config

object WindowTags {
    /** The tag of a window whose failure to open is tracked as well as reported. */
    const val TRACKED = "tracked"
}
