/*
 * Supplies a factory that builds a new adapter and registers a ConnectingItemBinder for the
 * ConnectingItem class on it.
 */
package app.wifi.connecting

import app.wifi.adapter.ConnectingListAdapter as BaseRecyclerAdapter
import app.model.descriptor.SlotDescriptor as ConnectingItem
import app.wifi.adapter.ConnectingAdapter as ConnectingItemBinder

object ReportStateInitializer : () -> BaseRecyclerAdapter {
    /**
     * Each call constructs a separate adapter, so callers never share registrations.
     */
    override fun invoke(): BaseRecyclerAdapter = BaseRecyclerAdapter().apply {
        register(ConnectingItem::class, ConnectingItemBinder())
    }
}
