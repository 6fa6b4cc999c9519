/*
 * Handles a tap on an ExtendedItem cell in HomeFragment's list: HomeViewModel.startExtended first
 * launches it with the host activity, then WifiHomeViewModel records the tap time and redraws the
 * cell at the tapped position.
 */
package app.ui.home.click

import android.view.View
import app.ui.home.click.HomeViewModel
import app.model.ExtendedItem
import app.list.adapter.JunkItemAdapter
import app.core.recycler.ItemClickListener
import app.core.recycler.BaseBindingFragment
import com.vellafen.vest.blue36wifi.ui.HomeFragment

class ShareClickListener(val owner :HomeFragment, val adapter: JunkItemAdapter) : ItemClickListener {

    override fun onItemClick(view: View, itemId: Int, data: Any) {

        // Data of any other type fails this cast with a ClassCastException before either view
        // model is called.
        val item = data as ExtendedItem
        val pageType = HomeFragment.pageType

        (owner.mModel as HomeViewModel).startExtended(
            owner.requireActivity(),
            item
        )
        (owner.wifiViewModelLazy.value as WifiHomeViewModel).onExtendedItemClicked(adapter, itemId, item)
    }
}
