/*
 * Holds a dialog's numeric code, message text and two button labels.
 */
package app.text.link

data class DialogContent(
    val code: Int,
    val message: String,
    val primaryLabel: String,
    val secondaryLabel: String
)
