/*
 * Each animation frame sets the search field's layout width to the animator's Int value and
 * requests layout so the new width is applied.
 */
package app.cleanup.appmanager.installtime

import android.animation.ValueAnimator
import app.manager.AppManagerActivity

class WidthAnimatorUpdateListener(private val owner: AppManagerActivity) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val layoutParams = AppManagerActivity.getSearchEdit(owner).layoutParams
        layoutParams.width = animation.animatedValue as Int
        AppManagerActivity.getSearchEdit(owner).requestLayout()
    }

}
