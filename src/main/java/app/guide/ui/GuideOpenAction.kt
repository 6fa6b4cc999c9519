/*
 * Shows the guide over the given view in the view model's scope, built by FirstGuideBuilder with
 * this action as its host; invoking always returns true.
 */
package app.guide.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.guide.GuideHelper
import support.lifecycle.scope.ext.ViewModelExt

/**
 * 在指定视图上显示引导
 */
class GuideOpenAction(
    val guide: GuideViewModel,
    val view: View,
    val activity: FragmentActivity
) : () -> Boolean {
    override fun invoke(): Boolean {
        GuideHelper.showGuide(
            ViewModelExt.getScope(guide), view,
            FirstGuideBuilder(this)
        )
        return true
    }
}
