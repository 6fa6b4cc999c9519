/*
 * Shows the fragment's loading view and hides its content view. GONE also drops the content from
 * the layout space.
 */
package app.clean.action

import android.view.View
import com.vellafen.module.tx.TxCleanFragment

class ToggleLoadingViewAction(private val fragment: TxCleanFragment) : () -> Unit {
    override fun invoke() {
        fragment.mBinding.loadingView.setVisibility(View.VISIBLE)
        fragment.mBinding.contentView.setVisibility(View.GONE)
    }
}
