/*
 * Connects the view model's events to the screen. Each state event shows the loading dialog. A
 * finish signal that passes the flag check closes the host activity.
 */
package app.core.recycler

import androidx.databinding.ViewDataBinding
import app.ui.callback.Action
import com.vellafen.baselib.view.dialog.DefaultLoadDialog
import strings.match.FlagMatcher

abstract class BaseVmFragment<T : ViewDataBinding, VM : AppViewModel> : BaseBindingFragment<T, VM>() {

    /**
     * Created on the first state event; requireActivity throws if the fragment is not attached by
     * then.
     */
    val loadDialog: Action by lazy {
        DefaultLoadDialog(requireActivity())
    }


    override fun initObserver() {
        mModel.stateEvent.observe(this, {
            loadDialog.perform()
        })

        // The activity finishes only when FlagMatcher accepts the emitted value, which may be
        // null.
        mModel.finishSignal.observe(this, { isFinish ->
            if (FlagMatcher.matches(byteArrayOf(), 118, isFinish)) {
                requireActivity().finish()
            }
        })


    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val INITIAL_FLAG = 0x0
    }
}
