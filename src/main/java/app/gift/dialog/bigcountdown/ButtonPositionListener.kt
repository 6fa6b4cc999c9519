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
        v.removeOnLayoutChangeListener(this)
        val buttonPivotX = fragment.binding.btnReceive.width / 2 -
            o00o00.oooO0oO.oooO0oO.ooOooOO0.oooO0oO.oooOOOO(fragment.requireActivity(), 40)
        val buttonPivotY = o00o00.oooO0oO.oooO0oO.ooOooOO0.oooO0oO.oooOOOO(fragment.requireActivity(), 10)
        fragment.lottieOverlay.attachAnimation(
            root = fragment.binding.rootLayout,
            anchorView = fragment.binding.btnReceive,
            pivotX = buttonPivotX,
            pivotY = buttonPivotY
        )
    }
}
