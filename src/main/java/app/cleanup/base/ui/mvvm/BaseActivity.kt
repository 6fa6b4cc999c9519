/*
 * Sets a page up in one fixed order: the view model, then the data-bound layout, then the
 * subclass's data and views, which can then reach both through the getters.
 */
package app.cleanup.base.ui.mvvm

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.core.recycler.BaseViewModel

/** A page whose view is the data binding of [layoutId], with the view model that [createViewModel] makes. */
abstract class BaseActivity : AppCompatActivity() {

    private lateinit var viewModel: BaseViewModel
    private lateinit var rootBinding: ViewDataBinding

    abstract fun createViewModel(): BaseViewModel

    abstract fun layoutId(): Int

    abstract fun initData(bundle: Bundle?)

    abstract fun initView()

    /**
     * Calling either getter before onCreate throws, as both lateinit fields are still unset.
     */
    fun getViewModel(): BaseViewModel = viewModel

    fun getRootBinding(): ViewDataBinding = rootBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
        rootBinding = DataBindingUtil.setContentView(this, layoutId())
        rootBinding.lifecycleOwner = this
        // Gets the saved state, which is null on a first launch, not the intent's extras.
        initData(savedInstanceState)
        initView()
    }
}
