/*
 * A dialog that fills a vertical list with rows a subclass builds. Once the view exists, it sets a
 * linear layout manager and, in the view's coroutine scope, awaits buildItems. It then resolves
 * the text of every text item through findKey, copies the result into items and attaches an
 * adapter. Work still running ends when the view goes. Subclasses supply the binding, the list
 * inside it and the rows.
 */
package app.console.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.launch

/** The console's list window: its binding holds a list that shows [buildItems], one "title: text" row each. */
abstract class BaseBindingFragment : DialogFragment() {

    val items = ArrayList<ItemBase>()

    abstract fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract suspend fun buildItems(): ArrayList<ItemBase>

    abstract fun getRecyclerView(): RecyclerView

    fun addItem(items: ArrayList<ItemBase>, item: ItemBase) {
        items.add(item)
    }

    /** Shows the window; answers true once it is shown. */
    fun attach(manager: FragmentManager, tag: String): Single<Boolean> = Single.fromCallable {
        // show commits a fragment transaction, so subscribe on the main thread. The true follows
        // the call rather than the dialog appearing.
        show(manager, tag)
        true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateBinding(inflater, container).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = getRecyclerView()
        list.layoutManager = LinearLayoutManager(view.context)
        viewLifecycleOwner.lifecycleScope.launch {
            val built = buildItems()
            // Each findKey runs after the last in this coroutine, so a slow one holds up the whole
            // list, and the adapter is set only once all have finished.
            built.forEach { if (it is BaseTextItem) it.text = it.findKey() }
            // Clearing first keeps a second creation of the view from doubling the rows.
            items.clear()
            items.addAll(built)
            list.adapter = ItemAdapter(items)
        }
    }

    open class ItemBase(val title: CharSequence) {
        var text: CharSequence = ""
    }

    abstract class BaseTextItem(data: CharSequence) : ItemBase(data) {
        abstract suspend fun findKey(): CharSequence
    }

    private class ItemAdapter(val items: List<ItemBase>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = "${items[position].title}: ${items[position].text}"
        }

        override fun getItemCount() = items.size
    }
}
