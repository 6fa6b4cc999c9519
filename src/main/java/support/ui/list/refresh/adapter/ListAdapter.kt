package support.ui.list.refresh.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.recyclerview.widget.RecyclerView
import app.recycler.base.BaseAdapter
import support.ui.list.refresh.ListAdapterCallback
import support.ui.list.refresh.LoadStateReceiver

/**
 * A list of several row kinds: each item class has a linker that names the row kind (a [BaseAdapter] class) for an
 * item; a load state at the end shows as the footer, which asks for more while the state is NORMAL.
 */
class ListAdapter(private val callback: ListAdapterCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The items, without the footer. */
    @JvmField
    val items = ArrayList<Any>()

    /** The footer once shown. */
    @JvmField
    var receiver: LoadStateReceiver? = null

    private var rows: List<Any> = emptyList()
    private val binders = ArrayList<BaseAdapter<Any, RecyclerView.ViewHolder>>()
    private val linkers = HashMap<Class<*>, (Int, Any) -> Any?>()

    /** The rows shown: the items and, at the end, the load state. */
    fun setItems(list: List<Any>) {
        rows = list
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> register(type: Class<T>, linker: (Int, T) -> Any?, vararg adapters: BaseAdapter<T, *>) {
        linkers[type] = linker as (Int, Any) -> Any?
        for (adapter in adapters) {
            binders.add(adapter as BaseAdapter<Any, RecyclerView.ViewHolder>)
        }
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int {
        val item = rows[position]
        if (item is XSwipeRefreshLayout.LoadState) {
            return FOOTER
        }
        val kind = linkers.getValue(item.javaClass).invoke(position, item)
        return binders.indexOfFirst { it::class == kind }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == FOOTER) {
            FooterHolder(ProgressBar(parent.context))
        } else {
            binders[viewType].onCreateViewHolder(LayoutInflater.from(parent.context), parent)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = rows[position]
        if (holder is FooterHolder) {
            receiver = holder
            holder.setLoadState(item as XSwipeRefreshLayout.LoadState)
            if (item == XSwipeRefreshLayout.LoadState.NORMAL) {
                // asked once the list is laid out: the answer changes the list
                holder.itemView.post { callback.onLoadMore() }
            }
        } else {
            binders[holder.itemViewType].onBindViewHolder(holder, item)
        }
    }

    class FooterHolder(view: View) : RecyclerView.ViewHolder(view), LoadStateReceiver {
        override fun setLoadState(state: XSwipeRefreshLayout.LoadState) {
            itemView.visibility = if (state == XSwipeRefreshLayout.LoadState.NO_MORE) View.GONE else View.VISIBLE
        }
    }

    companion object {
        private const val FOOTER = -1
    }
}
