package com.vellafen.vest.blue36wifi.ui

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.core.recycler.BaseBindingFragment
import app.home.menu.adapter.HomeMenuAdapter
import app.home.menu.adapter.MenuItemAdapter
import app.list.adapter.JunkItemAdapter
import app.main.scenes.Layouts
import app.main.wifi.core.databinding.WifiFragmentHomeBinding
import app.model.ExtendedItem
import app.model.ItemState
import app.ui.home.click.HomeViewModel
import app.ui.home.click.HomeViewModelFactory
import app.ui.home.click.ShareClickListener
import app.ui.home.click.WifiClickListener
import app.ui.home.click.WifiHomeViewModel

/**
 * The Wi-Fi home page: its scene shortcuts and tool cards in one list, each kind through its menu adapter and
 * click listener. The home's data and its scene registrations come from [WifiHomeViewModel].
 */
class HomeFragment : BaseBindingFragment<WifiFragmentHomeBinding, HomeViewModel>() {

    val wifiViewModelLazy = viewModels<WifiHomeViewModel> { HomeViewModelFactory() }

    val adapter: JunkItemAdapter by lazy {
        val typedItemAdapter = JunkItemAdapter()
        typedItemAdapter.register(ItemState::class.java, MenuItemAdapter(WifiClickListener(this, typedItemAdapter)))
        typedItemAdapter.register(ExtendedItem::class.java, HomeMenuAdapter(ShareClickListener(this, typedItemAdapter)))
        typedItemAdapter
    }

    override fun getLayoutId(): Int = Layouts.wifi_fragment_home

    override fun getViewModel(): HomeViewModel = ViewModelProvider(this)[HomeViewModel::class.java]

    override fun initView() {
        mBinding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        mBinding.recyclerView.adapter = adapter
    }

    override fun initObserver() {
        wifiViewModelLazy.value.homeLiveData.observe(viewLifecycleOwner) {
            adapter.setData(it)
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        /** The page type the click listeners read; its value is not in the first commit. */
        const val pageType = 0
    }
}
