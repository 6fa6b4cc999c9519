package app.kit.core.common.tab.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import tab.model.TabItem

/** The main screen's pages: one a tab item, titled by its name. */
class TabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var items: List<TabItem> = emptyList()
        private set

    fun update(tabs: List<TabItem>) {
        items = tabs
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment = items[position].fragment!!

    override fun getCount(): Int = items.size

    override fun getPageTitle(position: Int): CharSequence = items[position].name
}
