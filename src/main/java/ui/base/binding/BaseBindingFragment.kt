/*
 * Inflates a data-binding layout from layoutId and delays the subclass's initData until three
 * conditions hold together: the view exists, the fragment is resumed, and it is not hidden.
 * onCreateView, onResume and onHiddenChanged(false) each check again, while onPause and
 * onDestroyView clear their flags. needsInitData limits initData to once per created view and is
 * reset in onCreateView, so a recreated view runs it again.
 */
package ui.base.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.common.lib.core.ui.base.PhraseHost

/**
 *- 对databinding 对一些封装
 */
abstract class BaseBindingFragment <DB : ViewDataBinding> : PhraseHost<DB>() {

    private var viewCreated: Boolean = false
    private var resumed: Boolean = false
    private var needsInitData: Boolean = true

    /**
     * 这个布局id
     */
    protected abstract val layoutId: Int

    /**
     * 初始化视图
     */
    protected abstract fun initData()


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DB = binding


    /**
     * 视图已创建、页面处于前台且未隐藏时，只执行一次 [initData]
     */
    private fun initDataIfReady() {
        // Example: a hidden fragment that is already resumed gets onHiddenChanged(false), all four
        // checks pass and initData runs. A later onResume then finds needsInitData false and skips
        // it.
        if (needsInitData && viewCreated && resumed && !isHidden) {
            // The flag is cleared before the call, so if initData throws it is not retried for
            // this view.
            needsInitData = false
            initData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        needsInitData = true
        // Passing false keeps the inflated view detached, and the fragment manager attaches the
        // returned root.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        viewCreated = true
        initDataIfReady()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing this flag stops a later onResume or unhide from calling initData after the view
        // is destroyed. needsInitData is left unchanged until the next onCreateView.
        viewCreated = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            initDataIfReady()
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        initDataIfReady()
    }



}
