/*
 * Shows a full-screen, undimmed dialog that hosts an interstitial ad for one placement and reports
 * the outcome through a result callback. The companion build functions set config and the
 * callback, which the lifecycle methods read later, so they must be set before the fragment is
 * shown. onCreateBinding inflates the layout, then onViewCreated makes the window immersive and
 * either hands the ad container to AdLoader or dismisses at once. If the callback is still set at
 * dismissal, onDismiss reports an ERROR result.
 */
package ad.dialog

import Api.base.dialog.BaseDialogFragment
import ad.loader.core.AdLoader
import ad.loader.core.entity.AdResult
import ad.open.R
import ad.open.databinding.DialogHolder
import ad.slot.info.AdSlotInfo
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import app.crash.LogHelper
import app.home.menu.config.Callback2
import app.ui.container.ViewGroupHost
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import codec.strings.StringDecoder as StringCipher
import codec.strings.TextBuilder as StringBuilderHelper
import codec.strings.StringDecoder as ByteDecoder

class AdDialog : BaseDialogFragment() {

    companion object {
        init {
            StringCipher.decode(byteArrayOf(), 35)
        }

        /**
         * Status-only form: useCache also drives showProgress, requireNetwork is false, and
         * StatusConsumer forwards just the status of each AdResult to the callback.
         */
        fun build(placementId: String, useCache: Boolean = true, callback: Callback2<AdStatus>): AdDialog {
            return build(
                AdConfig(placementId = placementId, useCache = useCache, requireNetwork = false, showProgress = useCache),
                StatusConsumer(callback)
            )
        }

        fun build(config: AdConfig, resultCallback: Callback2<AdResult<AdSlotInfo>>): AdDialog {
            val dialog = AdDialog()
            dialog.config = config
            dialog.resultCallback = resultCallback
            return dialog
        }
    }

    /**
     * Constructor fields fix how the dialog loads. The mutable fields default to null or false and
     * can be changed after construction, and cancelable picks the message that onDismiss sends.
     */
    data class AdConfig(
        val placementId: String,
        val useCache: Boolean,
        val requireNetwork: Boolean,
        val showProgress: Boolean
    ) {
        var title: String? = null
        var message: String? = null
        var cancelable: Boolean = false
        var adLoaded: Boolean = false
    }

    internal class StatusConsumer(private val callback: Callback2<AdStatus>) : Callback2<AdResult<AdSlotInfo>> {
        override fun accept(t: AdResult<AdSlotInfo>) {
            callback.accept(t.status)
        }
    }

    /**
     * Set only by build; because it is lateinit, reading it in a lifecycle callback before that
     * throws.
     */
    internal lateinit var config: AdConfig

    /**
     * Nulled in onDismiss so the dismissal result is delivered at most once from there.
     */
    internal var resultCallback: Callback2<AdResult<AdSlotInfo>>? = null

    internal lateinit var binding: DialogHolder

    override fun getTheme(): Int {
        return R.style.OpenThemeDialog_Full
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A dim amount of zero leaves the content behind the dialog undarkened.
        dialog.window?.setDimAmount(0f)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs only if the callback is still set at dismissal, and the reported result is always
        // ERROR for the configured placement.
        resultCallback?.let {
            val message = if (config.cancelable) {
                StringCipher.decode(byteArrayOf(), 91)
            } else {
                ByteDecoder.decode(byteArrayOf(), 142)
            }
            it.accept(AdResult(AdSlotInfo(config.placementId), AdStatus.ERROR, message))
        }
        resultCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.apply {
            decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            // Cutout mode exists from API 28. Short-edges lets the layout extend into the display
            // cutout, and attributes is reassigned so the window applies the changed params.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val params = attributes
                params.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                attributes = params
            }
        }
        val placementId = config.placementId
        val useCache = config.useCache
        val tag = StringCipher.decode(byteArrayOf(), 4)
        val builder = StringBuilder()
        StringBuilderHelper.appendValue(byteArrayOf(), 152, builder, placementId)
        LogHelper.logDebug(tag, builder.append(StringCipher.decode(byteArrayOf(), 7)).append(useCache).toString())
        // Two gates block the ad: an empty placement id, or a request that skips the cache while
        // AdLoader is not ready. In the second case checkReady is called but the dialog still
        // closes; for example, useCache=false with an unready placement dismisses immediately.
        var canShowDialog = true
        if (placementId.isEmpty()) {
            //没有placementId不允许使用
            canShowDialog = false
            LogHelper.logDebug(ByteDecoder.decode(byteArrayOf(), 253), StringCipher.decode(byteArrayOf(), 162))
        } else if (!useCache && !AdLoader.getInstance().isReady(placementId)) {
            canShowDialog = false
            LogHelper.logDebug(StringCipher.decode(byteArrayOf(), 240), ByteDecoder.decode(byteArrayOf(), 154))
            AdLoader.getInstance().checkReady(placementId)
        }
        if (canShowDialog) {
            // The fragment itself is passed along with the container host and two handlers built
            // on it, tying loading to this dialog.
            AdLoader.getInstance().loadInterstitialAd(
                placementId, ViewGroupHost(binding.adContainer), this, InfoConsumer(this), DialogStateHandler(this)
            )
        } else {
            setResultCode(-2)
            // The state-loss variant allows dismissal even after state has been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogPosition(): Int {
        return Gravity.TOP or Gravity.CENTER_HORIZONTAL
    }

    override fun getWindowFlags(): Int {
        return -1
    }

    override fun transparentBackground(): Drawable? {
        return resources.getDrawable(android.R.color.transparent, null)!!
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? {
        // binding is assigned here, before onViewCreated reads binding.adContainer.
        binding = DialogHolder.inflate(inflater, container, false)
        if (config.showProgress) {
            binding.adView.visibility = View.VISIBLE
        } else {
            binding.adView.visibility = View.GONE
        }
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
