package app.common.lib.core.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope

/**
 * A page fragment over a data binding: [createBinding] makes the binding whose root is the page's view,
 * [initLayout] runs once the view exists, and [onFirstVisible] once the page is first resumed while shown.
 */
abstract class PhraseHost<DB : ViewDataBinding> : Fragment() {

    @get:JvmName("getDataBinding")
    lateinit var binding: DB

    private var firstVisibleDone = false

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DB

    open fun initLayout() {}

    open fun onFirstVisible() {}

    fun binding(): DB = binding

    val scope: CoroutineScope get() = lifecycleScope

    /** The scope of the page's view: its work ends when the view goes. */
    val viewScope: CoroutineScope get() = viewLifecycleOwner.lifecycleScope

    fun requireBinding(): DB = binding

    private val destroyed = PublishSubject.create<Unit>()

    /** Emits once when the page is destroyed: a stream that takes until it ends with the page. */
    fun bindUntilDestroy(): Observable<Unit> = destroyed

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> getBinding(): T = binding as T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }

    override fun onResume() {
        super.onResume()
        if (!firstVisibleDone && !isHidden) {
            firstVisibleDone = true
            onFirstVisible()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && !firstVisibleDone && isResumed) {
            firstVisibleDone = true
            onFirstVisible()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        firstVisibleDone = false
    }

    override fun onDestroy() {
        destroyed.onNext(Unit)
        super.onDestroy()
    }
}

/** The same host for pages that keep their binding untyped and cast it where they use it. */
typealias BindingPhraseHost = PhraseHost<ViewDataBinding>
