/*
 * Fills AppListFragment's list from the view model's selected items whenever the query changes.
 * With no items, it binds an empty set. With no query, it sorts a copy of every item and binds
 * that copy. Otherwise, it binds the items whose lowercased label contains the lowercased query.
 */
package app.cleanup.appmanager.installtime

import androidx.lifecycle.Observer
import app.cleanup.scan.model.ScanItem
import codec.strings.StringDecoder
import ooOoOo00.oo0o0O0O.oooO0oO
import java.util.Locale

class SuggestionFilter<T>(
    @JvmField val presenter: AppListFragment
) : Observer<String?> {
    override fun onChanged(t: String?) {
        val totals: MutableSet<ScanItem>? = presenter.viewModel.selectedItemsLive.value
        // sortApps and bindAppList receive this separate set rather than the one held by
        // selectedItemsLive.
        val realTotals: MutableSet<ScanItem> = LinkedHashSet()
        totals?.let { realTotals.addAll(it) }
        val resultApps: MutableSet<ScanItem> = LinkedHashSet()
        if (totals == null || totals.isEmpty()) {
            presenter.bindAppList(resultApps)
            return
        }
        if (t.isNullOrEmpty()) {
            // Entry 3 of selectedIdsLive picks which of the two sort arguments is passed; a null
            // value or anything other than true selects the second.
            if (presenter.viewModel.selectedIdsLive.value?.get(3) == true) {
                presenter.sortApps(realTotals, StringDecoder.decode(byteArrayOf(), 118))
            } else {
                presenter.sortApps(realTotals, oooO0oO.ooOooO(byteArrayOf(), 174))
            }
            presenter.bindAppList(realTotals)
            return
        }
        // Matching keeps iteration order; for example, the query "CAM" keeps a label "Camera".
        for (`object` in totals) {
            val label: String = `object`.label.lowercase(Locale.CHINA)
            val lowerCase: String = t.lowercase(Locale.CHINA)
            if (label.contains(lowerCase)) {
                resultApps.add(`object`)
            }
        }
        presenter.bindAppList(resultApps)
    }
}
