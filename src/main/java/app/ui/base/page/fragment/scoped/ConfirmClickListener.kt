package app.ui.base.page.fragment.scoped

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * A page fragment with coroutine scopes: [scope] lives with the fragment, [viewScope] with its view (with the fragment
 * when the page has no layout). A layout of 0 takes the page's own root view.
 */
abstract class ConfirmClickListener : Fragment() {

    val scope: CoroutineScope get() = lifecycleScope

    val viewScope: CoroutineScope
        get() = if (view != null) viewLifecycleOwner.lifecycleScope else lifecycleScope

    abstract fun getLayoutRes(): Int

    abstract fun initLayout()

    /** The view of a page with no layout. */
    open fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        getLayoutRes().takeIf { it != 0 }?.let { inflater.inflate(it, container, false) } ?: onCreateRootView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }
}
