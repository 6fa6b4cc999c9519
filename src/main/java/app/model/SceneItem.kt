package app.model

import com.vellafen.sceneslib.entity.SceneCategory

/**
 * A scene's card: its type, the texts that the card and the scene's landing page show, and the content
 * line under the title, which the scene updates once it has measured what it offers to clean or speed up.
 */
class SceneItem(
    val type: Int,
    val title: String,
    val subtitle: String,
    val description: String,
    val hint: String,
    val iconUrl: String,
    val imageUrl: String,
    val imageSign: String,
    val buttonText: String,
    /** Run when the scene's task has ended, for scenes that a caller starts for its own end. */
    val provider: (() -> Unit)? = null,
    val category: SceneCategory? = null,
    var content: CharSequence? = null,
) {
    /** When the scene's guide was last shown. */
    var timestamp = 0L

    var summary: CharSequence?
        get() = content
        set(value) {
            content = value
        }

    fun update(text: CharSequence) {
        content = text
    }

    fun updateSizeText(text: CharSequence) {
        content = text
    }
}
