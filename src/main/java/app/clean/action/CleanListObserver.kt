/*
 * Binds each emitted slot to the fragment's header, then walks its tracks. Tracks not of type 1 go
 * straight to the item container. A type-1 track under 1024000 bytes logs an analytics event and
 * shows the empty-state view, while a larger one rebuilds the top list as one batch per entry kind
 * with summed sizes.
 */
package app.clean.action

import android.view.View
import app.home.menu.config.ItemSlot
import app.home.menu.config.Track as JunkEntry
import app.net.model.Batch
import analytics.Analytics
import codec.strings.StringDecoder as ByteDecoder
import com.vellafen.module.tx.TxCleanFragment
import com.vellafen.module.tx.TxUiHelper
import shared.lifecycle.LiveDataObserver

class CleanListObserver<T>(val fragment: TxCleanFragment) : LiveDataObserver<T?> {
    override fun onChanged(itemSlot: T?) {
        // A null or non-ItemSlot value throws here rather than being skipped.
        val safeSlot = itemSlot as ItemSlot
        val header = fragment.headerContainer
        header.bindData(header.context, safeSlot)

        val category = safeSlot.playlist ?: return
        val tracks = category.tracks ?: return

        tracks.forEach { track ->
            val adapter = fragment.itemContainer
            if (track.type != 1) {
                adapter.updateItemsOfType(track.type, track)
                return@forEach
            }

            val action = ListUpdateAction(this)
            val size = track.size
            // Health and Warn share the list path below, so 2,000,000 bytes gives Health and
            // 60,000,000 gives Warn.
            val grade = when {
                size < 1024000L -> TxUiHelper.GRADE.Perfect
                size < 52428800L -> TxUiHelper.GRADE.Health
                else -> TxUiHelper.GRADE.Warn
            }

            // Nothing worth cleaning: hide the list and show the clean state
            if (grade == TxUiHelper.GRADE.Perfect) {
                val event = ByteDecoder.decode(byteArrayOf(), 15)
                // Modes 2 and 4 each get their own label, and any other mode shares one.
                val label = when (adapter.mode) {
                    2 -> ByteDecoder.decode(byteArrayOf(), 162)
                    4 -> ByteDecoder.decode(byteArrayOf(), 241)
                    else -> ByteDecoder.decode(byteArrayOf(), 116)
                }
                Analytics.sendLabeledEvent(event, label)

                adapter.binding.layout.visibility = View.GONE
                adapter.binding.view.visibility = View.VISIBLE
                return@forEach
            }

            adapter.binding.layout.visibility = View.VISIBLE
            adapter.binding.view.visibility = View.GONE

            val list = adapter.items
            // The shared list is emptied first, so each type-1 track replaces rather than appends
            // to earlier batches.
            list.clear()

            val children = track.items?.filterIsInstance<JunkEntry>()
            val groupedByType = children?.groupBy { it.kind }
            groupedByType?.forEach { (type, itemList) ->
                val batchName = when (type) {
                    1 -> adapter.uiConfig?.host
                    4 -> adapter.uiConfig?.path
                    else -> adapter.uiConfig?.password
                } ?: ""
                var total = 0L
                val batchAliases = ArrayList<JunkEntry>()
                itemList.forEach { child ->
                    total += child.sizeBytes
                    batchAliases.add(child)
                }
                list.add(Batch(false, batchName, total, batchAliases))
            }

            // The update action runs on the list after setData and before notifyDataSetChanged
            // refreshes the adapter.
            adapter.topAdapter.setData(list)
            action.invoke(list)
            adapter.topAdapter.notifyDataSetChanged()
        }
    }
}
