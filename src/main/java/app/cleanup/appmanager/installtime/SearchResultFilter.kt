/*
 * Rebuilds AppUseFrequencyFragment's list from the view model's selected items each time the query
 * changes. A null or empty selection yields an empty list. An empty query passes the whole set
 * unchanged.
 */
package app.cleanup.appmanager.installtime

import androidx.lifecycle.Observer
import app.cleanup.scan.model.ScanItem
import java.util.Locale

class SearchResultFilter<T>(
    @JvmField val presenter: AppUseFrequencyFragment
) : Observer<String?> {
    override fun onChanged(t: String?) {
        val totals: MutableSet<ScanItem>? = presenter.viewModel.selectedItemsLive.value
        val resultApps: MutableSet<ScanItem> = LinkedHashSet<ScanItem>()
        if (totals == null || totals.isEmpty()) {
            presenter.initAdapter(resultApps)
            return
        }
        if (t.isNullOrEmpty()) {
            presenter.initAdapter(totals)
            return
        }
        // Keeps items, in iteration order, whose label contains the query; lowercasing both with
        // Locale.CHINA lets "cam" match "Camera".
        for (`object` in totals) {
            val label: String = `object`.label.lowercase(Locale.CHINA)
            val lowerCase: String = t.lowercase(Locale.CHINA)
            if (label.contains(lowerCase)) {
                resultApps.add(`object`)
            }
        }
        presenter.initAdapter(resultApps)
    }
}
