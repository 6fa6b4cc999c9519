package app.chat.sync

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The news pager: one page per channel in [tabs]. */
abstract class NewsPagerAdapter(host: Fragment, val tabs: List<ChannelInfo>) : FragmentStateAdapter(host) {
    override fun getItemCount(): Int = tabs.size
}
