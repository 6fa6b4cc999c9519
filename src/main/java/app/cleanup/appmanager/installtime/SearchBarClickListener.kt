/*
 * On each click, animates the search bar to a narrower width and hands a reset action to the
 * animation's listener. A ValueAnimator runs between two density-scaled pixel widths over 400 ms.
 * WidthAnimatorUpdateListener receives each animated value, and ResetAnimatorListener is given the
 * reset lambda.
 */
package app.cleanup.appmanager.installtime

import android.animation.ValueAnimator
import android.view.View
import app.base.di.AppComponentHolder as BaseAppHolder
import app.manager.AppManagerActivity
import codec.strings.TextBuilder as ResourceHelper

class SearchBarClickListener(
    host: AppManagerActivity
) : View.OnClickListener {
    @JvmField
    val host: AppManagerActivity

    init {
        this.host = host
    }

    override fun onClick(v: View?) {
        // Only defined here; it runs when ResetAnimatorListener invokes it, restoring the idle
        // layout and passing hideSoftKeyboard the decor view's token, or null when there is no
        // window or decor view.
        val resetSearchBar: () -> Unit = {
            AppManagerActivity.getSearchEdit(host).clearFocus()
            AppManagerActivity.getSearchEdit(host).setText("")
            AppManagerActivity.getMiddleTextLayout(host).visibility = View.VISIBLE
            AppManagerActivity.getSearchCloseButton(host).visibility = View.GONE
            AppManagerActivity.getSearchButton(host).visibility = View.VISIBLE
            host.hideSoftKeyboard(host.window?.peekDecorView()?.windowToken)
        }
        val DEFAULT_STATE = AppManagerActivity.DEFAULT_STATE
        // Shrink the search bar from 333dp to 120dp, then reset it
        val startWidth = (ResourceHelper.getDisplayMetrics(
            byteArrayOf(), 248, BaseAppHolder.baseAppComponent.context().resources
        ).density * 333f + 0.5f).toInt()
        // Converts dp to pixels with rounding. At density 1.5, 333 dp gives 499.5 + 0.5 = 500 px,
        // and 120 dp gives 180.5, truncated to 180 px.
        val endWidth = (ResourceHelper.getDisplayMetrics(
            byteArrayOf(), 248, BaseAppHolder.baseAppComponent.context().resources
        ).density * 120f + 0.5f).toInt()
        val animator: ValueAnimator = ValueAnimator.ofInt(startWidth, endWidth).setDuration(400)
        animator.addUpdateListener(WidthAnimatorUpdateListener(host))
        animator.addListener(ResetAnimatorListener(resetSearchBar))
        animator.start()
    }
}
