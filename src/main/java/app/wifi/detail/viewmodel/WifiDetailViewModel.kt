package app.wifi.detail.viewmodel

import androidx.lifecycle.MutableLiveData
import app.core.recycler.BaseViewModel
import app.model.descriptor.TypedItem
import app.wifi.data.WifiRepository

class WifiDetailViewModel(val repository: WifiRepository) : BaseViewModel() {

    val detailItems = MutableLiveData<List<TypedItem>>()

    val connected = MutableLiveData<Boolean>()
}
