package app.scenes.securitycheck.ui

import android.view.View
import androidx.lifecycle.Observer
import protect.calls.CallProxy

/**
 * Observer for visibility states
 */
class VisibilityObserver<T>(
    private val binding: SecurityCheckFragment
) : Observer<T> {
    override fun onChanged(value: T) {
        (value as Boolean).let {
            if(CallProxy.callBoolean(byteArrayOf(), 24, it))
                CallProxy.callVoid(byteArrayOf(), 118, binding.binding.container.text, 0)
            else if (binding.binding.container.text.visibility == View.VISIBLE){
                binding.binding.container.root.visibility = View.INVISIBLE
            }
        }
    }
}
