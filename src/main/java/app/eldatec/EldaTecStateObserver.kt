package app.eldatec

import android.view.View
import androidx.lifecycle.Observer

class EldaTecStateObserver<T>(private val eldaTecFragment: EldaTecFragment) :
    Observer<T> {

    override fun onChanged(value: T) {
        if ((value as Boolean?) == true) {
            eldaTecFragment.viewModel.adLoaded = true
            eldaTecFragment.binding.statusLayout.statusText.visibility = View.VISIBLE
        } else {
            if (eldaTecFragment.binding.statusLayout.statusText.visibility == View.VISIBLE) {
                eldaTecFragment.binding.statusLayout.root.visibility = View.INVISIBLE
            }
        }
    }


}
