/*
 * Reacts to Boolean LiveData updates for an EnvelopeTestFragment, either marking its junkViewModel
 * active and passing the result text view to Bridge.applyText, or hiding the result layout.
 */
package app.scenes.envelopetest.listeners

import android.view.View
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment
import shared.lifecycle.LiveDataObserver
import codec.strings.TextBuilder as Bridge

class EnvelopeTestObserver<T>(private val fragment: EnvelopeTestFragment) : LiveDataObserver<Boolean>{
    override fun onChanged(t: Boolean?) {
        if (Bridge.test(byteArrayOf(), 32, t)) {
            fragment.junkViewModel.isActive = true
            Bridge.applyText(byteArrayOf(), 20, EnvelopeTestFragment.getBinding(fragment).resultLayout.resultText, 0)
        } else {
            // Visibility is read from resultText but set on resultRoot; INVISIBLE keeps the root's
            // layout space.
            if (EnvelopeTestFragment.getBinding(fragment).resultLayout.resultText.visibility
                == View.VISIBLE
            ) {
                EnvelopeTestFragment.getBinding(fragment).resultLayout.resultRoot.visibility =
                    View.INVISIBLE
            }
        }
    }
}
