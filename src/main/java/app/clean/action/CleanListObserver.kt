package app.clean.action

import android.view.View
import app.home.menu.config.ItemSlot
import app.clean.data.model.JunkEntry
import app.net.model.Batch
import analytics.Analytics
import codec.strings.StringDecoder as ByteDecoder
import com.vellafen.module.tx.TxCleanFragment
import com.vellafen.module.tx.TxUiHelper
import shared.lifecycle.LiveDataObserver

class CleanListObserver<T>(private val fragment: TxCleanFragment) : LiveDataObserver<T?> {
    override fun onChanged(itemSlot: T?) {
        val safeSlot = itemSlot as ItemSlot
        val header = fragment.headerPresenter
        header.bindData(header.root, safeSlot)

        val category = safeSlot.target ?: return
        val tracks = category.tracks ?: return

        tracks.forEach { track ->
            val adapter = fragment.listPresenter
            if (track.type != 1) {
                adapter.bindTrack(track.type!!, track)
                return@forEach
            }

            val action = ListUpdateAction(this)
            val size = track.totalSize
            val grade = when {
                size < 1024000L -> TxUiHelper.GRADE.Perfect
                size < 52428800L -> TxUiHelper.GRADE.Health
                else -> TxUiHelper.GRADE.Warn
            }

            // Nothing worth cleaning: hide the list and show the clean state
            if (grade == TxUiHelper.GRADE.Perfect) {
                val event = ByteDecoder.decode(byteArrayOf(), 15)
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

            val list = adapter.batchList
            list.clear()

            val children = track.children
            val groupedByType = children?.groupBy { it.kind }
            groupedByType?.forEach { (type, itemList) ->
                val batchName = when (type) {
                    1 -> adapter.texts?.command
                    4 -> adapter.texts?.features
                    else -> adapter.texts?.title
                } ?: ""
                var total = 0L
                val batchAliases = ArrayList<JunkEntry>()
                itemList.forEach { child ->
                    total += child.sizeBytes
                    batchAliases.add(child)
                }
                list.add(Batch(false, batchName, total, batchAliases))
            }

            adapter.itemAdapter.setItems(list)
            action.invoke(list)
            adapter.itemAdapter.notifyDataSetChanged()
        }
    }
}
