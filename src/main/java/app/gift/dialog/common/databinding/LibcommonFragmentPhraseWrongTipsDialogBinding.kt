/*
 * Finds the close image, countdown text, dismiss text and ad container of
 * libcommon_fragment_phrase_wrong_tips_dialog by id when constructed. inflate inflates that layout
 * from the R of app.gift.dialog.common and wraps the result. With no bound variables, the
 * data-binding overrides are empty.
 */
package app.gift.dialog.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.gift.dialog.common.R

class LibcommonFragmentPhraseWrongTipsDialogBinding(root: View) : ViewDataBinding(null, root, 0) {
    val closeButton: ImageView = root.findViewById(R.id.phrase_wrong_close)
    val countdownText: TextView = root.findViewById(R.id.phrase_wrong_countdown)
    val dismissButton: TextView = root.findViewById(R.id.phrase_wrong_dismiss)
    val adContainer: FrameLayout = root.findViewById(R.id.phrase_wrong_ad)
    /**
     * This is another name for closeButton, not a separate view: any change made through
     * rewardView lands on the close image.
     */
    val rewardView = closeButton

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            LibcommonFragmentPhraseWrongTipsDialogBinding(inflater.inflate(R.layout.libcommon_fragment_phrase_wrong_tips_dialog, parent, attachToParent))
    }
}
