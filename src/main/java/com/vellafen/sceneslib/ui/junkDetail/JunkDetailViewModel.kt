package com.vellafen.sceneslib.ui.junkDetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.vellafen.datalib.entity.JunkItem
import com.vellafen.sceneslib.entity.JunkTypeItem

/** The junk detail list: the kinds of junk ([mJunkData]), the rows shown and the size of what is picked. */
class JunkDetailViewModel : ViewModel() {

    val mJunkData = mutableListOf<JunkTypeItem>()

    val junkListData = MutableLiveData<MutableList<JunkTypeItem>>()

    val junkSizeData = MutableLiveData<Long>()

    val cleanClickData = MutableLiveData<Boolean>()

    fun calculateSize(list: List<JunkItem>): Long = list.sumOf { it.size }

    /** Shows each heading, followed by its places while it is open, and totals the picked places. */
    fun updateJunkData() {
        val rows = mutableListOf<Any>()
        var size = 0L
        mJunkData.forEach { type ->
            rows.add(type)
            type.children?.let { if (type.expanded) rows.addAll(it) }
            type.children?.forEach { if (it.checked) size += it.junkGroup.size }
        }
        // the list hands the rows to the adapter only, which takes headings and places alike
        @Suppress("UNCHECKED_CAST")
        junkListData.value = rows as MutableList<JunkTypeItem>
        junkSizeData.value = size
    }
}

class JunkDetailViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = JunkDetailViewModel() as T
}
