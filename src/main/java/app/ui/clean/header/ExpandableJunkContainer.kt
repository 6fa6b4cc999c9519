/*
 * Builds a card view with two vertical lists: a collapsible upper list of Batch entries and a
 * lower list of PayInfo entries, each fed by its own JunkItemAdapter. createView must run first,
 * because it inflates and binds the layout and creates both adapters that the other methods and
 * the expand-state observer rely on. Tapping the toggle row flips a delegated Boolean, and its
 * observer swaps the arrow icon and shows or hides the upper list. updateItemsOfType later tags
 * matching lower-list entries with a Category and redraws that list.
 */
package app.ui.clean.header

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.di.AppComponentHolder
import Api.base.core.widget.drawable.SpacingItemDecoration
import codec.strings.TextBuilder as ResourceInvoker
import codec.strings.StringDecoder as StringCodec
import app.list.adapter.JunkItemAdapter
import app.cleanup.adapter2.CleanupAdapter
import app.cleanup.adapter2.JunkClassifyAdapter
import app.net.model.Batch
import app.net.model.PayInfo
import app.net.model.UrlComponents
import app.ui.cleanup.R
import app.ui.cleanup.databinding.ChannelInfo
import app.ui.base.util.getResources
import app.home.menu.config.Category
import com.vellafen.module.viewContainer.BaseViewContainer
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * onActionClick runs when the action view is tapped, while onToggle and onItemSelected are kept as
 * mutable public properties.
 */
internal class ExpandableJunkContainer(
    context: Context,
    private var onActionClick: () -> Unit,
    var onToggle: (Boolean, Batch) -> Unit,
    var onItemSelected: (PayInfo) -> Unit
) : BaseViewContainer<Any>(context) {

    lateinit var binding: ChannelInfo
    lateinit var topAdapter: JunkItemAdapter
    lateinit var bottomAdapter: JunkItemAdapter
    private var count = 0
    var items = ArrayList<Batch>()
    var mode = 0
    var uiConfig: UrlComponents? = null
    /**
     * Starts as true, but ObservableProperty calls afterChange only on later assignments, so the
     * first look comes from the layout itself. The observer reads the lateinit binding, so
     * assigning this before createView throws.
     */
    private var expandedState: Boolean by ExpandStateObserver(true, this)

    override fun createView(context: Context): View {
        val inflated = LayoutInflater.from(context).inflate(R.layout.cleanup_tx_junk_container, null, false)
        setView(inflated)
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        rootView.layoutParams = RelativeLayout.LayoutParams(-1, -2)
        // The !! fails fast if the inflated layout has no data binding.
        binding = DataBindingUtil.bind<ChannelInfo>(rootView)!!

        topAdapter = JunkItemAdapter().apply {
            register(Batch::class, JunkClassifyAdapter().apply {
                itemClickListener = ItemToggleListener(this@ExpandableJunkContainer)
            })
        }
        bottomAdapter = JunkItemAdapter().apply {
            register(PayInfo::class, CleanupAdapter().apply {
                itemClickListener = ItemClickHandler(this@ExpandableJunkContainer)
            })
        }

        setupRecyclerView(binding.topRecyclerView, topAdapter)
        setupRecyclerView(binding.bottomRecyclerView, bottomAdapter)

        // Each tap inverts the flag, which triggers ExpandStateObserver.afterChange.
        binding.toggleLayout.setOnClickListener { expandedState = !expandedState }

        binding.actionView.apply {
            setOnClickListener { onActionClick() }
            text = StringCodec.decode(byteArrayOf(), 251)
            alpha = 0.5f
            // setOnClickListener makes a view clickable, so this must come after it to keep the
            // action view disabled.
            isClickable = false
        }

        return rootView
    }

    fun setupRecyclerView(view: RecyclerView, adapter: JunkItemAdapter) {
        view.layoutManager = LinearLayoutManager(view.context).apply {
            orientation = RecyclerView.VERTICAL
        }
        view.addItemDecoration(
            DividerItemDecoration(view.context, RecyclerView.VERTICAL).apply {
                // Divider height: 1dp in pixels, rounded
                val resources = AppComponentHolder.baseAppComponent.context().resources
                // For example, a density of 2.75 gives 2.75 + 0.5 = 3.25, which is truncated to 3
                // pixels.
                val height = (ResourceInvoker.invokeOn(byteArrayOf(), 248, resources).density * 1.0f + 0.5f).toInt()
                setDrawable(SpacingItemDecoration(height).apply {
                    innerDrawable = ResourcesCompat.getDrawable(getResources(), R.color.cleanup_divider, null)
                })
            }
        )
        view.adapter = adapter
    }

    fun updateItemsOfType(i: Int, category: Category) {
        (bottomAdapter.items as List<PayInfo>).forEach {
            // Every entry whose type equals i gets the category. For example, i = 3 tags all
            // type-3 entries and leaves the rest untouched, and if nothing matches, nothing
            // changes.
            if (i == it.type) it.extras = category
        }
        // Rebinds the whole lower list, because the positions of the changed entries are not
        // tracked.
        bottomAdapter.notifyDataSetChanged()
    }

    // Swaps the arrow icon and shows or hides the top list when the expanded state changes.
    private class ExpandStateObserver(
        initialValue: Boolean, private val container: ExpandableJunkContainer
    ) : ObservableProperty<Boolean>(initialValue) {
        /**
         * Runs after each assignment with the new value. True shows the list under a down arrow,
         * and false uses GONE so the hidden list takes no space.
         */
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            container.binding.apply {
                if (newValue) {
                    arrowView.setBackgroundResource(R.drawable.cleanup_icon_arrow_down)
                    topRecyclerView.visibility = View.VISIBLE
                } else {
                    arrowView.setBackgroundResource(R.drawable.cleanup_icon_arrow_up)
                    topRecyclerView.visibility = View.GONE
                }
            }
        }
    }
}
