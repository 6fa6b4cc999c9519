package shared.settings.text.prefs

/** The reader's text size level for news pages (0 normal, 1 large, 2 larger). */
object NewsTextSettings {
    var textSize: Int = 0

    @JvmStatic
    fun current(): NewsTextSettings = this
}
