/*
 * Routes Wi-Fi list actions to toasts, dialogs, navigation, repository calls or the system
 * settings screen, and holds the scan list and a running flag in LiveData for the UI to observe.
 * dispatchAction picks a branch from the item's numeric type and passes any type it does not match
 * to ScenesManager. requestScanPermission checks a permission and, once it is granted, initialises
 * and registers ScanController and then calls startScan. startScan and postScanResults apply the
 * same ordered checks: required permission, then location enabled, then Wi-Fi enabled. Background
 * work runs through ScopeLauncher.launch with this view model as the scope, and showBanner passes
 * ad results to ResultHandler.
 */
package app.wifi.scan.ui

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.home.menu.config.Callback2 as AdConsumer
import ad.loader.core.AdLoader
import ad.loader.core.entity.AdResult
import ad.slot.info.AdSlotInfo
import app.core.recycler.BaseViewModel
import app.device.util.DeviceHelper
import app.device.util.ScopeLauncher
import app.device.util.WifiUtil
import app.core.view.navigateWithCallback
import app.cache.probe.EventTracker
import codec.strings.StringDecoder
import codec.strings.TextBuilder as StringBuilderDecoder
import codec.strings.StringDecoder as TextDecoder
import app.ui.base.util.getAppContext
import app.ui.toast.ToastUtil
import app.wifi.bean.ScanController
import app.network.receiver.WifiInfo
import app.wifi.common.PermissionResultConsumer
import app.system.Logger as ScanLog
import app.wifi.detail.DetailArgsCallback as ConfirmCallback
import app.wifi.connect.DialogCloseAction
import app.ui.dialog.DialogLauncher
import app.ui.dialog.DialogLauncherCallback
import app.wifi.connect.DialogResultHandler
import app.wifi.data.WifiRepository
import app.wifi.dialog.WifiDialogFragment2
import app.system.Logger as WifiLog
import app.system.Logger as PermissionLog
import app.model.ItemState
import com.vellafen.sceneslib.manager.network.WifiState
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WifiScanner(
    val wifiRepository: WifiRepository
) : BaseViewModel() {

    /**
     * Holds either exactly one WifiState marker or the WifiInfo entries themselves, never both;
     * postScanResults builds it.
     */
    val scanResults = MutableLiveData<List<Any>>()
    /**
     * Only ever set to false in this class.
     */
    val scanRunning = MutableLiveData<Boolean>()

    companion object {
        const val DEFAULT_FLAGS = 0

        init {
            // evaluated once when the class is loaded; the result is not kept
            StringDecoder.decode(byteArrayOf(), 169)
        }
    }

    /**
     * Returns true for types 1005 through 1009 and false otherwise; for example, type 1010 falls
     * to the else branch, returns false and is dispatched to ScenesManager.
     */
    fun dispatchAction(
        activity: FragmentActivity,
        item: ItemState,
        info: WifiInfo? = null
    ): Boolean {
        // track the action type first
        when (item.type) {
            // Only types 1005 to 1007 send a tracking event; 1008 and 1009 run without one.
            1005 -> EventTracker.instance.track(StringDecoder.decode(byteArrayOf(), 4))
            1006 -> EventTracker.instance.track(StringDecoder.decode(byteArrayOf(), 219))
            1007 -> EventTracker.instance.track(StringDecoder.decode(byteArrayOf(), 156))
        }

        var handled = false
        when (item.type) {
            1005 -> {
                // A missing info still counts as handled, so ScenesManager never receives a 1005
                // even when only a toast is shown.
                if (info == null) {
                    val tip: String =
                        TextDecoder.decode(byteArrayOf(), 232)
                    ToastUtil.showToast(tip)
                    handled = true
                } else {
                    val route = StringDecoder.decode(byteArrayOf(), 20)
                    navigateWithCallback(activity, route, ConfirmCallback(info))
                    handled = true
                }
            }

            1006 -> {
                // Built before the null check but used only by the dialog's positive button
                // through DialogLauncherCallback; the disconnect runs in a coroutine launched on
                // this view model's scope.
                val onConfirm: (WifiInfo) -> Unit = { wifiInfo ->
                    ScopeLauncher.launch(this) {
                        wifiRepository.disconnect(wifiInfo)
                    }
                }
                if (info == null) {
                    val prefix: String =
                        StringDecoder.decode(byteArrayOf(), 56)
                    ToastUtil.showToast(prefix)
                    handled = true
                } else {
                    // The message is the decoded prefix followed by the network's ssid, passed
                    // through decodeInto; results from showForResult go to DialogResultHandler.
                    WifiDialogFragment2().apply {
                        title = StringDecoder.decode(byteArrayOf(), 178)
                        val builder = StringBuilder()
                            .append(StringDecoder.decode(byteArrayOf(), 119)).append(info.ssid)
                        message = StringBuilderDecoder.decodeInto(byteArrayOf(), 126, builder)
                        setCloseAction(DialogCloseAction)
                        setPositiveButton(
                            TextDecoder.decode(byteArrayOf(), 72),
                            DialogLauncherCallback(onConfirm, info)
                        )
                        showForResult(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 255))
                            .subscribeBy(onNext = DialogResultHandler)
                    }
                    handled = true
                }
            }

            1007 -> {
                WifiLog.log(TextDecoder.decode(byteArrayOf(), 116), StringDecoder.decode(byteArrayOf(), 12))
                // The refresh runs asynchronously, so dispatchAction returns true before it
                // finishes.
                ScopeLauncher.launch(this) {
                    wifiRepository.refresh()
                }
                handled = true
            }
            1008 -> {
                // info may be null here and is passed on unchanged.
                DialogLauncher.show(activity, info)
                handled = true
            }
            1009 -> {
                WifiUtil.openWifiSettings()
                handled = true
            }
            else -> handled = false
        }

        // Logs the outcome by appending the boolean to the decoded text.
        WifiLog.log(TextDecoder.decode(byteArrayOf(), 5), StringDecoder.decode(byteArrayOf(), 27) + handled)

        if (!handled) {
            // types not handled here go to the scenes manager
            ScenesManager.instance().dispatch(activity, item.type)
        }
        return handled
    }

    fun requestScanPermission(activity: FragmentActivity) {
        WifiLog.log(StringDecoder.decode(byteArrayOf(), 128), TextDecoder.decode(byteArrayOf(), 128))
        EventTracker.instance.track(StringDecoder.decode(byteArrayOf(), 2))
        // Only a granted result does anything; a denial leaves the scanner unregistered and starts
        // no scan.
        val onResult: (Boolean) -> Unit = { granted ->
            if (granted) {
                EventTracker.instance.track(StringDecoder.decode(byteArrayOf(), 218))
                val controller = ScanController.getInstance()
                controller.init()
                controller.register()
                startScan()
            }
        }
        val perm = StringDecoder.decode(byteArrayOf(), 145)
        // A result of 0 is PackageManager.PERMISSION_GRANTED.
        val granted = ContextCompat.checkSelfPermission(
            getAppContext(),
            perm
        ) == 0
        if (granted) {
            // Takes the same path as a granted runtime request, so ScanController is set up on
            // either route.
            onResult(true)
        } else {
            // Results are handed to PermissionResultConsumer together with onResult and the
            // activity.
            val rxPermissions = RxPermissions(activity)
            PermissionLog.log(TextDecoder.decode(byteArrayOf(), 34), activity.toString())
            val permissions = arrayOf<String>()
            rxPermissions.request(*permissions)
                .subscribe(PermissionResultConsumer(onResult, activity))
        }
    }

    /**
     * Loads a banner into the given container; load results go to ResultHandler rather than back
     * to the caller.
     */
    fun showBanner(activity: FragmentActivity, adConfig: String, container: ViewGroup) {
        AdLoader.instance()
            .loadBannerAd(adConfig, container, activity, ResultHandler)
    }

    /**
     * The checks run in order and the first one that fails decides the single marker; for example,
     * permission granted, location on and Wi-Fi off gives [TYPE_WIFI_DISABLED] even when results
     * is non-empty. Null and empty results both give [TYPE_SCAN_EMPTY].
     */
    fun postScanResults(results: List<WifiInfo>?) {
        val data = ArrayList<Any>()
        val hasLocationPerm = DeviceHelper.hasRequiredPermission()
        if (!hasLocationPerm) {
            data.add(WifiState.TYPE_LOCATION_PERMISSION)
        } else {
            val locationEnabled = DeviceHelper.isLocationEnabled()
            if (!locationEnabled) {
                data.add(WifiState.TYPE_LOCATION_DISABLE)
            } else {
                val wifiEnabled = WifiUtil.isWifiEnabled()
                if (!wifiEnabled) {
                    data.add(WifiState.TYPE_WIFI_DISABLED)
                } else {
                    if (results == null || results.isEmpty()) {
                        data.add(WifiState.TYPE_SCAN_EMPTY)
                    } else {
                        data.addAll(results)
                    }
                }
            }
        }

        // LiveData's value setter must be called on the main thread, so callers need to be on it.
        scanResults.value = data
    }

    fun probeItemNetwork(item: WifiInfo) {
        // The lambda receives this view model and the item, and it runs inside the launched
        // coroutine.
        ScopeLauncher.launch(this) { probeItemLambda(this@WifiScanner, item) }
    }

    /**
     * Uses the same three checks as postScanResults, so a blocked scan and the marker shown for it
     * come from the same condition.
     */
    fun startScan() {
        var allowed = true
        val hasLocation = DeviceHelper.hasRequiredPermission()
        if (!hasLocation) {
            allowed = false
        } else {
            val locationOn = DeviceHelper.isLocationEnabled()
            if (!locationOn) {
                allowed = false
            } else {
                val wifiOn = WifiUtil.isWifiEnabled()
                if (!wifiOn) {
                    allowed = false
                }
            }
        }

        WifiLog.log(
            TextDecoder.decode(byteArrayOf(), 236),
            TextDecoder.decode(byteArrayOf(), 47) + allowed
        )

        if (allowed) {
            ScopeLauncher.launch(this) {
                ScanLog.log(StringDecoder.decode(byteArrayOf(), 66), TextDecoder.decode(byteArrayOf(), 5))
                // The platform scan call runs on the IO dispatcher, and the code then returns to
                // the launching context to log the result.
                val result = withContext(Dispatchers.IO) {
                    WifiUtil.startScan()
                }
                WifiLog.log(
                    StringDecoder.decode(byteArrayOf(), 169),
                    TextDecoder.decode(byteArrayOf(), 197) + result
                )

                if (!allowed) {
                    scanRunning.value = false
                }
            }
        } else {
            // Post empty results and flip running flag
            postScanResults(null)
            // With null, postScanResults posts the marker for the first check that failed rather
            // than an empty list.
            scanRunning.value = false
        }
    }

    /**
     * Turns ad load outcomes into tracking events and shows nothing on screen.
     */
    object ResultHandler : AdConsumer<AdResult<AdSlotInfo>> {
        override fun accept(adResult: AdResult<AdSlotInfo>) {
            // Only the ordinals 3 and 4 send an event, each with its own byte sequence and seed;
            // every other status is ignored.
            val status = adResult.status.ordinal
            if (status == 3) {
                val bytes = byteArrayOf()
                // undo the XOR chain over the encoded bytes
                var index = 11
                while (index >= 1) {
                    bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                    index--
                }
                bytes[0] = (bytes[0].toInt() xor 195).toByte()
                EventTracker.instance.track(String(bytes, Charsets.UTF_8))
            } else if (status == 4) {
                val bytes = byteArrayOf()
                // undo the XOR chain over the encoded bytes
                var index = 12
                while (index >= 1) {
                    bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                    index--
                }
                bytes[0] = (bytes[0].toInt() xor 192).toByte()
                EventTracker.instance.track(String(bytes, Charsets.UTF_8))
            }
        }
    }
}
