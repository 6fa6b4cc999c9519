/*
 * Looks up eight views of gift_countdown by id at construction: a root LinearLayout, the close
 * image, two texts, the gold view, the reward text, the confirm button and the ad FrameLayout.
 * Java callers reach inflate as a static method through @JvmStatic. The data-binding overrides do
 * nothing because no variables are bound.
 */
package app.gift.dialog.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mc.cpyr.lib_common.widgets.MySelfGoldView
import app.gift.dialog.common.R

class GiftCountdownBinding(root: View) : ViewDataBinding(null, root, 0) {
    val rootLayout: LinearLayout = root.findViewById(R.id.root_layout)
    val closeView: ImageView = root.findViewById(R.id.gift_countdown_close)
    val tvCountdown: TextView = root.findViewById(R.id.gift_countdown_tick)
    /**
     * countdownView is found by the multiplier id, while the tick text is tvCountdown.
     */
    val countdownView: TextView = root.findViewById(R.id.gift_countdown_multiplier)
    val goldView: MySelfGoldView = root.findViewById(R.id.gift_countdown_gold)
    val rewardView: TextView = root.findViewById(R.id.gift_countdown_reward)
    val confirmButton: TextView = root.findViewById(R.id.gift_countdown_confirm)
    val adContainer: FrameLayout = root.findViewById(R.id.gift_countdown_ad)
    /**
     * This is a second name for closeView. Both refer to one ImageView, so showing or hiding
     * either one changes the same view.
     */
    val ivClose = closeView

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            GiftCountdownBinding(inflater.inflate(R.layout.gift_countdown, parent, attachToParent))
    }
}
