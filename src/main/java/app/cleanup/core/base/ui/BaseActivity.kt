/*
 * Makes the optional view model and sets the data-bound layout with the page as its lifecycle
 * owner. It then runs initView before initData, and binding and viewModel hand the stored values
 * back cast to the type the caller names.
 */
package app.cleanup.core.base.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.core.recycler.BaseViewModel

/** A page whose view is the data binding of [getLayoutId]; [binding] and [viewModel] hand them out typed. */
abstract class BaseActivity : AppCompatActivity() {

    private lateinit var rootBinding: ViewDataBinding
    private var model: BaseViewModel? = null

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initData(savedInstanceState: Bundle?)

    abstract fun createViewModel(): BaseViewModel?

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> binding(): T = rootBinding as T

    /**
     * The cast is unchecked, so a wrong type argument fails only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : BaseViewModel> viewModel(): T = model as T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = createViewModel()
        rootBinding = DataBindingUtil.setContentView(this, getLayoutId())
        rootBinding.lifecycleOwner = this
        initView()
        initData(savedInstanceState)
    }
}
