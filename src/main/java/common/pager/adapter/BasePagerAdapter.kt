package common.pager.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import fragment.adapter.ItemPagerAdapter

/** The tab pager's base: a page is the fragment that its tab item holds (the tab host keeps only items with one). */
abstract class BasePagerAdapter(fm: FragmentHost, behavior: Int) : FragmentStatePagerAdapter(fm, behavior) {

    override fun getItem(position: Int): Fragment = (this as ItemPagerAdapter).items[position].fragment!!
}
