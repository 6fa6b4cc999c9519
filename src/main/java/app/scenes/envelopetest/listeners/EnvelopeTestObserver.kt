package app.scenes.envelopetest.listeners

import android.view.View
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment
import shared.lifecycle.LiveDataObserver
import app.support.calls.bridge.Bridge

class EnvelopeTestObserver<T>(private val fragment: EnvelopeTestFragment) : LiveDataObserver<Boolean>{
    override fun onChanged(t: Boolean?) {
        if (Bridge.testCondition(byteArrayOf(), 32, t)) {
            fragment.viewModel.isActive = true
            Bridge.applyToView(byteArrayOf(), 20, EnvelopeTestFragment.getBinding(fragment).resultLayout.resultText, 0)
        } else {
            if (EnvelopeTestFragment.getBinding(fragment).resultLayout.resultText.visibility
                == View.VISIBLE
            ) {
                EnvelopeTestFragment.getBinding(fragment).resultLayout.resultRoot.visibility =
                    View.INVISIBLE
            }
        }
    }
}
