/*
 * Serves a list of tab items as pager pages. update replaces the whole list and signals a change.
 * Each page then reports an unknown position, so every page is rebuilt. No pager state is saved or
 * restored.
 */
package fragment.adapter

import android.os.Parcelable
import tab.model.TabItem
import common.pager.adapter.BasePagerAdapter
import common.pager.adapter.FragmentHost

class ItemPagerAdapter(
    fm: FragmentHost
) : BasePagerAdapter(fm, 1) {

    @JvmField
    val items: MutableList<TabItem> = ArrayList()

    override fun getCount(): Int {
        return items.size
    }

    fun update(items: List<TabItem>?) {
        this.items.clear()
        // Null or empty input leaves the list empty.
        if (items != null && items.isNotEmpty()) {
            this.items.addAll(items)
        }
        notifyDataSetChanged()
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}

    override fun saveState(): Parcelable? {
        return null
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE
        return -2
    }
}
