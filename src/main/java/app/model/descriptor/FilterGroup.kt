/*
 * Plain data holder grouping nullable lists of item states and extended items with a fixed integer
 * mode; orders uses the same ItemState type under an alias.
 */
package app.model.descriptor

import app.model.ItemState as DefaultItemState
import app.model.ExtendedItem
import app.model.ItemState

data class FilterGroup(
    var includes: List<ItemState>?, var excludes: List<ItemState>?,
    var rules: List<ExtendedItem>?, var extras: List<ItemState>?,
    var orders: List<DefaultItemState>?, val mode: Int
)
