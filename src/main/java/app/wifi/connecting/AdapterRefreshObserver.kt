package app.wifi.connecting

import androidx.lifecycle.Observer

class AdapterRefreshObserver<T>(val owner: ConnectingDialogFragment) : Observer<T> {
    override fun onChanged(value: T) {
        value as Int?
        // 刷新列表显示
        owner.networkModel.notifyDataSetChanged()
    }
}
