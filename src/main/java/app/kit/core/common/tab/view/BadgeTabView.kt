/*
 * Builds a main-screen tab as a centered vertical stack with the badge on top, then the icon, then
 * the label. Both badge setters share one TextView: one shows a number, the other shows an empty
 * dot, and each hides the badge otherwise.
 */
package app.kit.core.common.tab.view

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import tab.model.TabStyle

/** A tab of the main screen: its icon, its name, and a badge (a count, or a dot). */
class BadgeTabView(context: Context) : LinearLayout(context) {

    private val icon = ImageView(context)
    private val label = TextView(context)
    private val badge = TextView(context)

    var mResId: Int = 0
        set(value) {
            field = value
            // A zero id is ignored, so the icon keeps whatever image it already had.
            if (value != 0) icon.setImageResource(value)
        }

    var mName: String = ""
        set(value) {
            field = value
            label.text = value
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        label.textSize = TabStyle.textSize
        ContextCompat.getColorStateList(context, TabStyle.bottomTextResId)?.let { label.setTextColor(it) }
        // The badge stays hidden until a setBadge call shows it.
        badge.visibility = GONE
        addView(badge)
        addView(icon)
        addView(label)
    }

    fun setBadge(count: Int) {
        badge.text = count.toString()
        // A count of zero or less hides the badge: 3 shows "3", while 0 sets the text to "0" but
        // hides it.
        badge.visibility = if (count > 0) VISIBLE else GONE
    }

    fun setBadge(visible: Boolean) {
        // The text is cleared so the visible badge is a plain dot with no digits.
        badge.text = ""
        badge.visibility = if (visible) VISIBLE else GONE
    }
}
