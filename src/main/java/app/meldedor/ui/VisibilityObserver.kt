/*
 * Reacts to a change by storing the current group's children on the fragment. It then shows either
 * the empty view or the content and action bar. A missing or empty list also sends an analytics
 * event whose label depends on the model's mode. It ends by refreshing the list for the first
 * selected id.
 */
package app.meldedor.ui

import android.view.View
import app.meldedor.media.CyleLorViewModel as DocumentSortViewModel
import analytics.Analytics
import app.cleanup.resource.databinding.CleanupFragmentDocumentSortCleanBinding as SortFragmentBinding
import codec.strings.StringDecoder
import codec.strings.StringDecoder as TextDecoder
import shared.lifecycle.LiveDataObserver

class VisibilityObserver<T>(
    val owner: DocumentSortFragment
) : LiveDataObserver<Any> {

    override fun onChanged(value: Any?) {
        val owner = this.owner

        val model = owner.mModel as DocumentSortViewModel
        val mode = model.mode
        // A null currentGroup leaves documents null, which takes the empty branch below.
        val allMedia = model.currentGroup?.children
        owner.documents = allMedia

        if (allMedia == null || allMedia.isEmpty()) {
            // Nothing to list: report it and show the empty state
            val event =
                TextDecoder.decode(byteArrayOf(), 142)
            // Mode 2 gets one label and mode 4 another. Every other mode, for example 0 or 3,
            // shares a third label.
            val label = if (mode != 2) {
                if (mode != 4) StringDecoder.decode(
                    byteArrayOf(),
                    116
                ) else StringDecoder.decode(
                    byteArrayOf(),
                    241
                )
            } else {
                StringDecoder.decode(byteArrayOf(), 162)
            }

            Analytics.sendEvent(event, label)

            val emptyView = (owner.mBinding as SortFragmentBinding).emptyView
            // The empty state hides both the content and the action bar, so no actions are offered
            // on an empty list.
            emptyView.visibility = View.VISIBLE

            val contentView = (owner.mBinding as SortFragmentBinding).contentView
            contentView.visibility = View.GONE

            val actionBar = (owner.mBinding as SortFragmentBinding).actionBar
            actionBar.visibility = View.GONE

        } else {
            val emptyView = (owner.mBinding as SortFragmentBinding).emptyView
            emptyView.visibility = View.GONE

            val contentView = (owner.mBinding as SortFragmentBinding).contentView
            contentView.visibility = View.VISIBLE

            val actionBar = (owner.mBinding as SortFragmentBinding).actionBar
            actionBar.visibility = View.VISIBLE
        }

        val owner2 = this.owner
        // This throws if selectedIds is empty or its first element is not a Number.
        val o = owner2.selectedIds[0]
        DocumentSortFragment.refreshList(owner2, (o as Number).toInt())
    }
}
