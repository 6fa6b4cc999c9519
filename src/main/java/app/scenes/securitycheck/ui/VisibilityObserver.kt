/*
 * Reacts to Boolean LiveData updates by changing the fragment's text container. A value that is
 * not a Boolean throws ClassCastException.
 */
package app.scenes.securitycheck.ui

import android.view.View
import androidx.lifecycle.Observer
import codec.strings.TextBuilder as CallProxy

/**
 * Observer for visibility states
 */
class VisibilityObserver<T>(
    private val binding: SecurityCheckFragment
) : Observer<T> {
    override fun onChanged(value: T) {
        (value as Boolean).let {
            if(CallProxy.matches(byteArrayOf(), 24, it))
                CallProxy.applyText(byteArrayOf(), 118, binding.db.container.text, 0)
            else if (binding.db.container.text.visibility == View.VISIBLE){
                // Sets INVISIBLE, not GONE, so the container still takes up its layout space.
                binding.db.container.root.visibility = View.INVISIBLE
            }
        }
    }
}
