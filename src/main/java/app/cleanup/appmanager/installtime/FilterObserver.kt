/*
 * Turns each new search filter into the list shown by the fragment's adapter. No selected items
 * gives an empty list, a null or empty filter gives all items sorted in the selected order, and
 * any other filter shows only items whose label contains it, ignoring case.
 */
package app.cleanup.appmanager.installtime

import app.cleanup.scan.model.ScanItem
import codec.strings.StringDecoder as TextDecoder
import shared.lifecycle.LiveDataObserver
import codec.strings.StringDecoder
import java.util.Locale

class FilterObserver<T>(private val presenter: InstallTimeFragment) : LiveDataObserver<Any?> {
    override fun onChanged(t: Any?) {
        // Any non-null value that is not a String throws ClassCastException here.
        val filter = t as String?

        val items = presenter.viewModel.selectedItemsLive.getValue()

        val result = mutableSetOf<ScanItem>()
        var list = mutableSetOf<ScanItem>()
        if (items != null) {
            list.addAll(items)
        }

        if (items.isNullOrEmpty()) {
            InstallTimeFragment.updateAdapterList(presenter, result)
        } else if (filter.isNullOrEmpty()) {
            // no filter: show every item in the selected sort order
            if (presenter.viewModel.selectedIdsLive.getValue()?.get(5) == true) {
                InstallTimeFragment.sortSet(presenter, list, StringDecoder.decode(byteArrayOf(), 193))
            } else {
                InstallTimeFragment.sortSet(presenter, list, TextDecoder.decode(byteArrayOf(), 10))
            }
            InstallTimeFragment.updateAdapterList(presenter, list)

        } else {
            for (item in items) {
                // Both sides are lowercased, so filter "Ma" matches label "Maps" because "ma" is
                // in "maps".
                if (item.label.lowercase(Locale.CHINA).contains(
                        filter.lowercase(
                            Locale.CHINA
                        ), false
                    )
                ) {
                    result.add(item)
                }
            }
            // Matches keep the order of the selected items, since this branch never sorts.
            InstallTimeFragment.updateAdapterList(presenter, result)
        }
    }


}
