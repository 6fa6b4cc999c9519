package app.tab.container.load

import android.view.View
import androidx.fragment.app.Fragment
import app.crash.FragmentCommitter
import app.home.menu.config.Callback2
import app.home.menu.config.Resource

class ShowFragmentConsumer<T>(val content: TabContainerFragment) : Callback2<Resource<Fragment>> {

    override fun accept(t: Resource<Fragment>) {
        val data = t.data
        if (data != null) {
            content.binding.linearLayout.visibility = View.GONE
            FragmentCommitter.commitFragment(content.childFragmentManager, data, content.binding.frameLayout.id, "")
        } else {
            content.initTabLayout()
            content.binding.dividerView.visibility = View.GONE
            content.binding.messageView.text = t.message ?: ""
        }
    }

}
