/*
 * Extends CpuFeedSource and exposes an ItemListProvider as its NetworkHub.ApiService provider.
 */
package app.cpu.feed

import android.content.Context
import app.chat.sync.NetworkHub

class AdLoadRequest(id: String, context: Context, slotId: String) : CpuFeedSource(id, context, slotId) {
    val provider: NetworkHub.ApiService = ItemListProvider()
}
