package app.meldedor.cleanup.ui

import android.view.View
import androidx.lifecycle.Observer

/** Shows the list's select-all button while the media page wants it. */
class StatusObserver(private val fragment: CleanupPageFragment) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        fragment.mBinding.selectAllButton.visibility = if (value == true) View.VISIBLE else View.GONE
    }
}
