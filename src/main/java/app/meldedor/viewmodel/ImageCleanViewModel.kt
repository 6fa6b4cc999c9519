/*
 * Holds a cleanup screen's selection, size, status and progress values as LiveData that views can
 * observe. setItemChecked records a choice by integer id in selectedItems and then republishes
 * that map through selectedIdsLive.
 */
package app.meldedor.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cleanup.pager.AppManagerAdapter
import app.cleanup.scan.model.ScanItem
import java.math.BigDecimal
import java.util.LinkedHashMap

class ImageCleanViewModel : ViewModel() {

    /**
     * Insertion order is kept, so setting an id again changes only its value and not its position.
     */
    val selectedItems = LinkedHashMap<Int, Boolean>()

    /**
     * The starting value is a copy, so until the first setItemChecked call it is a separate empty
     * map.
     */
    var selectedIdsLive   = MutableLiveData<MutableMap<Int, Boolean>>(selectedItems.toMutableMap())
    var itemInfoById      = mutableMapOf<Int, AppManagerAdapter>()

    var totalSizeLive : MutableLiveData<BigDecimal> = MutableLiveData(BigDecimal.ZERO)
    var summaryLive   : MutableLiveData<String> = MutableLiveData("")
    val pathSelection = LinkedHashMap<String, Boolean>()

    var selectedItemsLive =
        MutableLiveData<MutableSet<ScanItem>>(mutableSetOf())

    var isCleaningLive: MutableLiveData<Boolean> = MutableLiveData(false)
    var statusTextLive : MutableLiveData<String> = MutableLiveData("")

    // Publishes the same backing map, not a copy
    fun setItemChecked(id: Int, checked: Boolean) {
        selectedItems[id] = checked
        // LiveData's value setter must run on the main thread, and observers are notified even
        // when the map is the same object as before.
        selectedIdsLive.value = selectedItems
    }
}
