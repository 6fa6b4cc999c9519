/*
 * Builds the profile page as one RecyclerView fed by a MultiTypeAdapter with three item types.
 * onCreateView registers the row binders and creates the list. onViewCreated wires the model's
 * LiveData to the adapter and then seeds the model with the cached menu items, so the first list
 * arrives through the same observer as later ones.
 */
package app.mine.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.client.feature.mine.model.MenuItem
import app.core.mine.menu.dispatch.ConnectingFragment
import app.core.recycler.ItemClickListener
import app.mine.cache.CacheHolder
import app.model.descriptor.AdCacheEntry as Tagged
import app.parcel.Item
import com.drakeet.multitype.MultiTypeAdapter

/** The profile page: the menu saved in the menu cache; a click on a menu row goes to the page's model. */
class MineFragment : Fragment() {

    /**
     * Created with the fragment and passed into the model's factory; ViewModelProvider runs that
     * factory only when no model of this class is stored yet.
     */
    private val cacheHolder = CacheHolder()

    /**
     * lazy, so the model is looked up on first use, which happens once the fragment is attached.
     */
    val model: ConnectingFragment by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ConnectingFragment(cacheHolder) as T
        })[ConnectingFragment::class.java]
    }

    val adapter = MultiTypeAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        adapter.register(Item::class, MineMenuAdapter().apply {
            // Each click on an Item row passes the context, the position and the item to the
            // model. data is cast to Item because this listener sits only on the Item binder.
            itemClickListener = ItemClickListener { _, position, data ->
                model.dispatchAd(requireContext(), position, data as Item)
            }
        })
        adapter.register(Tagged::class, MineDetailAdapter())
        adapter.register(MenuItem::class, MenuAdapter())
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@MineFragment.adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new list replaces the adapter's items and redraws every row; indexLive below redraws
        // only the row at the posted position.
        model.listLive.observe(viewLifecycleOwner) {
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
        model.indexLive.observe(viewLifecycleOwner) { adapter.notifyItemChanged(it) }
        // A missing menu gives an empty list, not null. Setting listLive after observe lets the
        // observer above deliver the list once the view lifecycle is started.
        val items = cacheHolder.menuRepository.value.getMenu()?.items.orEmpty().toMutableList()
        model.pendingItems = items
        model.listLive.value = items
    }
}
