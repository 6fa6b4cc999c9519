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
import app.base.core.lib.common.widget.drawable.SpacingItemDecoration
import app.common.invoke.res.ResourceInvoker
import codec.strings.StringDecoder as StringCodec
import app.list.multitype.JunkItemAdapter
import app.cleanup.adapter2.CleanupAdapter
import app.cleanup.adapter2.JunkClassifyAdapter
import app.net.model.Batch
import app.net.model.PayInfo
import app.ui.cleanup.R
import app.ui.cleanup.databinding.ChannelInfo
import app.ui.common.util.ResUtils
import app.home.menu.config.Category
import com.vellafen.module.viewContainer.BaseViewContainer
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ExpandableJunkContainer(
    context: Context,
    private var onActionClick: () -> Unit,
    private var onToggle: (Boolean, Batch) -> Unit,
    private var onItemSelected: (PayInfo) -> Unit
) : BaseViewContainer<Any>(context) {

    private lateinit var binding: ChannelInfo
    private lateinit var topAdapter: JunkItemAdapter
    private lateinit var bottomAdapter: JunkItemAdapter
    private var count = 0
    private var items = ArrayList<Batch>()
    private var expandedState: Boolean by ExpandStateObserver(true, this)

    override fun createView(context: Context): View {
        val inflated = LayoutInflater.from(context).inflate(R.layout.cleanup_tx_junk_container, null, false)
        setView(inflated)
        view.layoutParams = RelativeLayout.LayoutParams(-1, -2)
        binding = DataBindingUtil.bind<ChannelInfo>(view)!!

        topAdapter = JunkItemAdapter().apply {
            register(Batch::class, JunkClassifyAdapter().apply {
                onItemSelected = { checked: Boolean, batch: Batch -> onToggle(checked, batch) }
            })
        }
        bottomAdapter = JunkItemAdapter().apply {
            register(PayInfo::class, CleanupAdapter().apply {
                onItemSelected = { item: PayInfo -> this@ExpandableJunkContainer.onItemSelected(item) }
            })
        }

        setupRecyclerView(binding.topRecyclerView, topAdapter)
        setupRecyclerView(binding.bottomRecyclerView, bottomAdapter)

        binding.toggleLayout.setOnClickListener { expandedState = !expandedState }

        binding.actionText.apply {
            setOnClickListener { onActionClick() }
            text = StringCodec.decode(byteArrayOf(), 251)
            alpha = 0.5f
            isClickable = false
        }

        return view
    }

    fun setupRecyclerView(view: RecyclerView, adapter: JunkItemAdapter) {
        view.layoutManager = LinearLayoutManager(view.context).apply {
            orientation = RecyclerView.VERTICAL
        }
        view.addItemDecoration(
            DividerItemDecoration(view.context, RecyclerView.VERTICAL).apply {
                // Divider height: 1dp in pixels, rounded
                val resources = AppComponentHolder.baseAppComponent.context().resources
                val height = (ResourceInvoker.invokeOn(byteArrayOf(), 248, resources).density * 1.0f + 0.5f).toInt()
                setDrawable(SpacingItemDecoration(height).apply {
                    innerDrawable = ResourcesCompat.getDrawable(ResUtils.getResources(), R.color.cleanup_divider, null)
                })
            }
        )
        view.adapter = adapter
    }

    fun updateItemsOfType(i: Int, category: Category) {
        (bottomAdapter.items as List<PayInfo>).forEach {
            if (i == it.type) it.extras = category
        }
        bottomAdapter.notifyDataSetChanged()
    }

    // Swaps the arrow icon and shows or hides the top list when the expanded state changes.
    private class ExpandStateObserver(
        initialValue: Boolean, private val container: ExpandableJunkContainer
    ) : ObservableProperty<Boolean>(initialValue) {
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
