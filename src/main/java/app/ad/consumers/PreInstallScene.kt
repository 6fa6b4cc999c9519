package app.ad.consumers

import androidx.annotation.DrawableRes

/**
 * The scene a pre-install page shows, as its pages read it: its logo and icon, the dialog's texts and what its
 * dismissal answers, the page's content (a status code, title, message and button texts) and its timing.
 */
class PreInstallScene(
    @DrawableRes val logo: Int,
    @DrawableRes val icon: Int,
    val dialog: DialogConfig,
    val content: Content,
    val timing: Timing,
) {
    fun logoRes(): Int = logo

    /** The app an APK page names: its name, a line on it and the text of its button (app.ui.scenes.pre). */
    var cachedItem = App("", "", "")

    class App(val appName: CharSequence, val desc: CharSequence, val path: CharSequence)

    fun iconRes(): Int = icon

    fun dialogConfig(): DialogConfig = dialog

    fun content(): Content = content

    class DialogConfig(val title: CharSequence, val message: CharSequence, val buttonText: CharSequence, val dismissResult: Boolean)

    class Content(
        val status: Int,
        val title: String,
        val message: CharSequence,
        val actionText: CharSequence,
        val secondaryText: CharSequence?,
    )

    class Timing(val delaySeconds: Long)
}
