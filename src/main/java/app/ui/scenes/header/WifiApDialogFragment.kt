/*
 * A non-cancelable confirmation dialog. Its binding is inflated in createBinding, then given a
 * title, a message and two button handlers in onActivityCreated. Each button stores a result code
 * and dismisses: confirm gives -1 and cancel gives -2.
 */
package app.ui.scenes.header

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import Api.base.dialog.BaseDialogFragment
import app.ui.scenes.R
import app.ui.scenes.databinding.WifiApBinding

class WifiApDialogFragment : BaseDialogFragment() {
    /**
     * Assigned only in createBinding; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: WifiApBinding
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ViewDataBinding.inflateInternal(inflater, R.layout.scenes_layout_setting_per_require, container, false, null) as WifiApBinding

        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        binding.setTitle(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 181))
        binding.setMessage(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 247))
        binding.confirmButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                setResultCode(-1)
                // Allows dismissal even after the fragment's state is saved, where plain dismiss
                // would throw.
                dismissAllowingStateLoss()
            }
        })

        binding.cancelButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                setResultCode(-2)
                dismissAllowingStateLoss()
            }
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Blocks dismissal by back press or by touching outside, leaving the two buttons as the
        // user's way to close it.
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
