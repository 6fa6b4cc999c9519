/*
 * Turns a fragment result into changes on a tab container's view: a present fragment replaces the
 * linear layout in the frame layout, while an absent one falls back to the tab layout and shows
 * the result's message.
 */
package app.tab.container.load

import android.view.View
import androidx.fragment.app.Fragment
import app.crash.FragmentCommitter
import app.home.menu.config.Callback2
import app.home.menu.config.Resource
import app.openlib.main.databinding.FragmentTabContainerBinding

class ShowFragmentConsumer<T>(val content: TabContainerFragment) : Callback2<Resource<Fragment>> {

    override fun accept(t: Resource<Fragment>) {
        val data = t.data
        val binding = content.binding as FragmentTabContainerBinding
        if (data != null) {
            binding.linearLayout.visibility = View.GONE
            FragmentCommitter.commitFragment(content.childFragmentManager, data, binding.frameLayout.id, "")
        } else {
            content.initTabLayout()
            binding.dividerView.visibility = View.GONE
            // A null message shows as blank text instead of failing.
            binding.messageView.text = t.message ?: ""
        }
    }

}
