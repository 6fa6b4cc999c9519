/*
 * Places the Lottie overlay over the receive button once the button has been laid out, so its real
 * width is known when the pivot is computed.
 */
package app.gift.dialog.bigcountdown

import android.view.View

class ButtonPositionListener(private val fragment: GiftBigDialogFragment) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Unregisters first so the overlay is attached only once, not on every later layout pass.
        v.removeOnLayoutChangeListener(this)
        // The pivot is 40dp left of the button's centre and 10dp down; e.g. width 300px at density
        // 2 gives x = 150 - 80 = 70 and y = 20.
        val buttonPivotX = fragment.binding.btnReceive.width / 2 -
            (40 * fragment.requireActivity().resources.displayMetrics.density).toInt()
        val buttonPivotY = (10 * fragment.requireActivity().resources.displayMetrics.density).toInt()
        fragment.lottieOverlay.attachAnimation(
            root = fragment.binding.rootLayout,
            anchorView = fragment.binding.btnReceive,
            pivotX = buttonPivotX,
            pivotY = buttonPivotY
        )
    }
}
