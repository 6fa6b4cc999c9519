/*
 * Keeps a network's detail rows and a connected flag as LiveData for its page, and starts the two
 * ways of joining. loadWifiDetails runs its work in viewModelScope, so the work is cancelled when
 * the view model is cleared; the other two open dialogs on the activity handed in.
 */
package app.wifi.detail.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.recycler.BaseViewModel
import app.model.descriptor.TypedItem
import app.network.receiver.WifiInfo
import app.ui.dialog.DialogLauncher
import app.wifi.connecting.ConnectingDialogFragment
import app.wifi.data.WifiRepository
import kotlinx.coroutines.launch

/** A network's detail page: its rows, and the two ways to join it (password first, or straight away). */
class WifiDetailViewModel(val repository: WifiRepository) : BaseViewModel() {

    val detailItems = MutableLiveData<List<TypedItem>>()

    val connected = MutableLiveData<Boolean>()

    fun loadWifiDetails(request: WifiInfo) {
        // The call is qualified because a plain call would resolve to this member and call itself.
        viewModelScope.launch { app.wifi.detail.viewmodel.loadWifiDetails(this@WifiDetailViewModel, request) }
    }

    fun requestPassword(activity: FragmentActivity, wifi: WifiInfo) = DialogLauncher.show(activity, wifi)

    fun showLoadingDialog(activity: FragmentActivity, wifi: WifiInfo) {
        // The Observable returned by showForResult is dropped, so the dialog's result never
        // reaches this view model.
        ConnectingDialogFragment.newInstance(wifi, "").showForResult(activity.supportFragmentManager, ConnectingDialogFragment::class.java.name)
    }
}
