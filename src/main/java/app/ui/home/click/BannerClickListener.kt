/*
 * Handles a tap on a banner list cell: the cell's data, taken as an ItemState, is started through
 * the fragment's HomeViewModel, then passed to WifiHomeViewModel, which stamps its tap time and
 * redraws that cell.
 */
package app.ui.home.click

import android.view.View
import app.ui.home.click.HomeViewModel
import app.model.ItemState
import app.list.adapter.JunkItemAdapter
import app.core.recycler.ItemClickListener
import app.core.recycler.BaseBindingFragment

class BannerClickListener(val owner :BannerFragment, val adapter: JunkItemAdapter) : ItemClickListener {

    override fun onItemClick(view: View, itemId: Int, data: Any) {

        val item = data as ItemState
        val pageType = BannerFragment.pageType

        (owner.mModel as HomeViewModel).start(
            owner.requireActivity(),
            item
        )
        (owner.viewModelLazy.value as WifiHomeViewModel).onItemClicked(adapter, itemId, item)
    }
}
