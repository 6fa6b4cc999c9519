/*
 * Defers the subclass's initData, initView and initObserver from onViewCreated to the next
 * onResume, so they run once per created view. It also dismisses a lazily built loading dialog
 * when the view is destroyed.
 */
package app.base.ui

import android.os.Bundle
import android.view.View
import com.vellafen.baselib.view.loading.LoadingDialog
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    private var needsInit = false
    private val loadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    abstract fun initData()

    abstract fun initView()

    abstract fun initObserver()

    override fun onDestroyView() {
        super.onDestroyView()
        // Reading isShowing creates the lazy dialog on first access, which calls requireContext.
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared first, so later resumes of the same view skip setup until a new view
        // sets it again.
        if (needsInit) {
            needsInit = false
            initData()
            initView()
            initObserver()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        needsInit = true
    }

}
