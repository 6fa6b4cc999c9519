package app.main.ui.web

/** The privacy and terms pages the welcome text links to; their addresses are not in the first commit. */
object PolicyPages {
    fun openPrivacy() {
    }

    fun openTerms() {
    }
}
