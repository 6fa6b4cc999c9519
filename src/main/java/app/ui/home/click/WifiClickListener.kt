package app.ui.home.click

import android.view.View
import app.ui.home.click.HomeViewModel
import app.model.ItemState
import app.ui.home.menu.adapter.JunkItemAdapter
import app.core.recycler.ItemClickListener
import app.core.recycler.BaseBindingFragment
import com.vellafen.vest.blue36wifi.ui.HomeFragment

class WifiClickListener(val owner :BaseBindingFragment<*, *>, val adapter: JunkItemAdapter) : ItemClickListener {

    override fun onItemClick(view: View, itemId: Int, data: Any) {

        val item = data as ItemState
        val pageType = HomeFragment.pageType

        (owner.getMModel() as HomeViewModel).start(
            owner.requireActivity(),
            item
        )
        (owner.wifiViewModelLazy.value as WifiHomeViewModel).onItemClicked(adapter, itemId, item)
    }
}
