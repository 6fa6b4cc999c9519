package app.networkcheck.model

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.shell.EncodedCalls

class NetworkStatusObserver(val host: NetworkCheckFragment) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        val it = it as Boolean
        if (EncodedCalls.booleanCall(byteArrayOf(), 63, it)) {
            val navigator: NetworkCheckViewModel = host.getNetworkCheckViewModel()
            navigator.adLoaded = true
            val tvTip = NetworkCheckFragment.Companion.getBinding(host).innerBinding.statusText
            EncodedCalls.voidCall(byteArrayOf(), 46, tvTip, 0)
        } else {
            val tvTip: TextView = NetworkCheckFragment.Companion.getBinding(host).innerBinding.statusText
            if (tvTip.visibility == 0) {
                val mContentView: View = NetworkCheckFragment.Companion.getBinding(host).innerBinding.root
                mContentView.setVisibility(4)
            }
        }
    }
}
