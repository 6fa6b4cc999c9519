package app.clean.action

import android.view.View
import com.vellafen.module.tx.TxCleanFragment

class ToggleLoadingViewAction(private val fragment: TxCleanFragment) : () -> Unit {
    override fun invoke() {
        TxCleanFragment.getBinding(fragment).loadingView.setVisibility(View.VISIBLE)
        TxCleanFragment.getBinding(fragment).contentView.setVisibility(View.GONE)
    }
}
