/*
 * Handles a tap on an ItemState cell in HomeFragment's list, first starting it through
 * HomeViewModel and then having WifiHomeViewModel record the tap time and rebind that cell.
 */
package app.ui.home.click

import android.view.View
import app.ui.home.click.HomeViewModel
import app.model.ItemState
import app.list.adapter.JunkItemAdapter
import app.core.recycler.ItemClickListener
import app.core.recycler.BaseBindingFragment
import com.vellafen.vest.blue36wifi.ui.HomeFragment

class WifiClickListener(val owner :HomeFragment, val adapter: JunkItemAdapter) : ItemClickListener {

    override fun onItemClick(view: View, itemId: Int, data: Any) {

        // A failed cast here, or requireActivity throwing when the fragment is detached, ends the
        // tap before either view model is touched.
        val item = data as ItemState
        val pageType = HomeFragment.pageType

        (owner.mModel as HomeViewModel).start(
            owner.requireActivity(),
            item
        )
        (owner.wifiViewModelLazy.value as WifiHomeViewModel).onItemClicked(adapter, itemId, item)
    }
}
