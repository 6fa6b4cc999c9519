/*
 * Reacts to a Boolean pushed by a LiveData. When the check passes, it marks the view model's ad as
 * loaded, which ends waitAdLoadEnd, and writes the status text. Otherwise it hides the inner
 * content if the status text is showing.
 */
package app.networkcheck.model

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import codec.strings.TextBuilder as EncodedCalls

class NetworkStatusObserver(val host: NetworkCheckFragment) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        val it = it as Boolean
        if (EncodedCalls.matches(byteArrayOf(), 63, it)) {
            val navigator: NetworkCheckViewModel = host.networkCheckViewModel
            navigator.adLoaded = true
            val tvTip = NetworkCheckFragment.Companion.getBinding(host).innerBinding.statusText
            EncodedCalls.applyText(byteArrayOf(), 46, tvTip, 0)
        } else {
            val tvTip: TextView = NetworkCheckFragment.Companion.getBinding(host).innerBinding.statusText
            // 0 is View.VISIBLE, and INVISIBLE keeps the layout space, unlike GONE.
            if (tvTip.visibility == 0) {
                val mContentView: View = NetworkCheckFragment.Companion.getBinding(host).innerBinding.root
                mContentView.setVisibility(View.INVISIBLE)
            }
        }
    }
}
