/*
 * Base fragment for one tab's content, with subclasses supplying tabName and optionally turning on
 * the tab strip. createBinding inflates the layout and sets the strip's visibility from
 * showsTabs(). On first visibility the fragment sets up the tab layout and gets the content
 * fragment for tabName. For one particular name it takes that fragment from LogFragment at once.
 * For every other name it loads it through an activity-scoped ViewModel in a coroutine. Either way
 * the outcome reaches a ShowFragmentConsumer as a Resource.
 */
package app.tab.container.load

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.common.lib.core.ui.base.BindingPhraseHost as PhraseHost
import app.home.menu.config.Resource
import logging.fragment.LogFragment
import app.openlib.main.databinding.FragmentTabContainerBinding
import app.crash.LogHelper
import codec.strings.StringDecoder
import app.support.view.codec.impl.ViewInvoker
import kotlinx.coroutines.launch
import ooOoOo00.oo0o0O0O.oooO0oO

abstract class TabContainerFragment : PhraseHost() {
    /**
     * The ViewModel is scoped to the activity, so tab fragments in the same activity share one
     * instance. Being lazy, it is first created in onFirstVisible, after the fragment is attached.
     */
    private val viewModel: TabContainerViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            TabContainerViewModel::class.java
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = FragmentTabContainerBinding.inflate(inflater, container, false)
        if (showsTabs()) {
            binding.tabContainer.visibility = View.VISIBLE
        } else {
            binding.tabContainer.visibility = View.GONE
        }
        return binding
    }

    /**
     * Subclasses return true to make the tab strip visible.
     */
    open fun showsTabs(): Boolean {
        return false // 默认false
    }

    abstract val tabName: String

    override fun onFirstVisible() {
        super.onFirstVisible()
        LogHelper.logDebug(
            StringDecoder.decode(byteArrayOf(), 243),
            StringDecoder.decode(byteArrayOf(), 96) + tabName
        )
        initTabLayout()
        val model = viewModel
        val activity = requireActivity()
        val name = tabName
        val callback = ShowFragmentConsumer<Fragment>(this)
        if (name == oooO0oO.ooOooO(byteArrayOf(), 230)) {
            val fragment = LogFragment.instance
                .currentFragment(0, oooO0oO.ooOooO(byteArrayOf(), 100))
            // A found fragment gives a Resource with code 0 carrying it; a missing one gives code
            // 1 with no fragment.
            val resource: Resource<Fragment> = if (fragment != null) {
                Resource(0, StringDecoder.decode(byteArrayOf(), 1), fragment)
            } else {
                Resource(1, StringDecoder.decode(byteArrayOf(), 237))
            }
            callback.accept(resource)
        } else {
            // This coroutine runs in the activity's lifecycleScope, not the fragment's, so it can
            // still deliver after this fragment's view is destroyed while the activity lives.
            activity.lifecycleScope.launch {
                callback.accept(model.loadDataSync(activity, name))
            }
        }
    }

    fun initTabLayout() {
        // The cast holds because createBinding always returns a FragmentTabContainerBinding.
        val tabLayout: LinearLayout = (binding as FragmentTabContainerBinding).tabLayout
        ViewInvoker.invoke(byteArrayOf(), 195, tabLayout, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0

        init {
            StringDecoder.decode(byteArrayOf(), 222)
        }
    }
}
