/*
 * Watches a Boolean value: true flags the ad as loaded in the view model and shows the fragment's
 * status text.
 */
package app.eldatec

import android.view.View
import androidx.lifecycle.Observer

class EldaTecStateObserver<T>(private val eldaTecFragment: EldaTecFragment) :
    Observer<T> {

    override fun onChanged(value: T) {
        if ((value as Boolean?) == true) {
            eldaTecFragment.signalViewModel().adLoaded = true
            eldaTecFragment.mBinding().statusLayout.statusText.visibility = View.VISIBLE
        } else {
            // On false or null, the whole status layout is hidden, but only once the status text
            // is visible.
            if (eldaTecFragment.mBinding().statusLayout.statusText.visibility == View.VISIBLE) {
                eldaTecFragment.mBinding().statusLayout.root.visibility = View.INVISIBLE
            }
        }
    }


}
