package app.wifi.connecting

import androidx.lifecycle.Observer
import app.model.descriptor.SlotDescriptor as ScanResult

class ListObserver<T>(val owner: ConnectingDialogFragment) : Observer<T> {
    override fun onChanged(value: T) {
        (value as List<ScanResult>).let { list ->
            // 更新网络列表
            if (o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.O0000O(byteArrayOf(), 248, owner.binding.recyclerView) == null) {
                owner.binding.recyclerView.adapter = owner.networkModel
            }
            owner.networkModel.updateItems(list)
            owner.networkModel.notifyDataSetChanged()
        }
    }
}
