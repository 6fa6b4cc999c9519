package app.wifi.connecting

import app.core.recycler.BaseRecyclerAdapter
import app.model.descriptor.ConnectingItem
import app.wifi.adapter.ConnectingItemBinder

object ReportStateInitializer : () -> BaseRecyclerAdapter {
    override fun invoke(): BaseRecyclerAdapter = BaseRecyclerAdapter().apply {
        register(ConnectingItem::class, ConnectingItemBinder())
    }
}
