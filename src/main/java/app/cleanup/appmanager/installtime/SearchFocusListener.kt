/*
 * Widens the activity's search field over 400 ms once it holds focus. WidthAnimatorUpdateListener
 * applies each animated width, and ResetAnimatorListener receives the lambda that hides the middle
 * text and search button and shows the close button.
 */
package app.cleanup.appmanager.installtime

import android.animation.ValueAnimator
import android.view.View
import app.base.di.AppComponentHolder as ComponentHolder
import codec.strings.TextBuilder as ResourceCalls
import app.manager.AppManagerActivity

class SearchFocusListener(private val owner: AppManagerActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Tests the search field's own focus rather than hasFocus, so a focus change reported as
        // lost still animates while the field is focused.
        if (AppManagerActivity.getSearchEdit(owner).isFocused()) {

            // Not run here; it is handed to ResetAnimatorListener, which decides when it runs.
            val showHide = {
                AppManagerActivity.getMiddleTextLayout(owner).setVisibility(View.GONE)
                AppManagerActivity.getSearchButton(owner).setVisibility(View.GONE)
                AppManagerActivity.getSearchCloseButton(owner).setVisibility(View.VISIBLE)
            }
            // widen the search field from 120dp to 333dp
            val animator = ValueAnimator.ofInt(
                (120.0f * ResourceCalls.getDisplayMetrics(
                    byteArrayOf(), 248,
                    ComponentHolder.baseAppComponent.context().resources
                ).density + 0.5f).toInt(),
                (333.0f * ResourceCalls.getDisplayMetrics(
                    byteArrayOf(), 248,
                    ComponentHolder.baseAppComponent.context().resources
                ).density + 0.5f).toInt()
            ).setDuration(400L)
            // Frames carry pixel widths: at density 2.0, 120 * 2 + 0.5 = 240.5 becomes 240 and 333
            // * 2 + 0.5 = 666.5 becomes 666.
            animator.addUpdateListener(WidthAnimatorUpdateListener(owner))
            animator.addListener(ResetAnimatorListener(showHide))
            animator.start()
        }
    }

}
