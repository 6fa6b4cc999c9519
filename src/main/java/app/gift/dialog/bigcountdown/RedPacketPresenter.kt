/*
 * Loads an ad through a BaseDialogFragment, imported as AdLoader, but only once privacy consent is
 * granted. Without consent, requestAd logs an error, shows a short info toast with the network
 * error text and returns without loading. With consent, the load is posted through uiRunner, which
 * is built from the host lifecycle owner. Each value the load emits is handed to successAction.
 */
package app.gift.dialog.bigcountdown

import android.annotation.SuppressLint
import android.app.Application
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.framework.android.base.di.holder.AdTmplImageTextBinding
import app.base.di.AppComponentHolder
import Api.base.dialog.BaseDialogFragment as AdLoader
import app.cache.probe.AppProxy
import sdk.logging.ErrorLogger
import app.gift.dialog.common.R
import codec.strings.StringDecoder as StringCipher
import es.dmoral.toasty.Toasty
import io.reactivex.rxjava3.kotlin.subscribeBy
import androidx.lifecycle.LifecycleOwner
import ooOoOo00.oo0o0O0O.oooO0oO
import androidx.fragment.app.FragmentManager

class RedPacketPresenter(var host: LifecycleOwner) {
    /**
     * Resolved once at construction and used to look up the error string.
     */
    private val application: Application = AppComponentHolder.baseAppComponent.application()
    /**
     * Built from host; requestAd posts the ad load through it.
     */
    private val uiRunner: AdTmplImageTextBinding = AdTmplImageTextBinding(host)

    /**
     * The Disposable returned by subscribeBy is not kept, so this method offers no way to cancel
     * the load.
     */
    @SuppressLint("CheckResult")
    fun requestAd(adLoader: AdLoader, page: FragmentManager, key: String, successAction: (it: Int) -> Unit) {
        if (!AppProxy.isPrivacyGranted()) {
            val logger: ErrorLogger.Logger = ErrorLogger.tag(oooO0oO.ooOooO(byteArrayOf(), 146))
            logger.error(StringCipher.decode(byteArrayOf(), 144))
            val data = application.getString(R.string.network_cnn_err)
            val context = AppComponentHolder.baseAppComponent.application()
            // Uses Toasty's info icon and colours, with the icon shown and the background tinted.
            Toasty.custom(context, data,
                AppCompatResources.getDrawable(context, es.dmoral.toasty.R.drawable.ic_info_outline_white_24dp),
                ContextCompat.getColor(context, es.dmoral.toasty.R.color.infoColor),
                ContextCompat.getColor(context, es.dmoral.toasty.R.color.defaultTextColor),
                Toast.LENGTH_SHORT, true, true).show()
            return
        }
        uiRunner.post(Runnable {
            // Only onNext is handled; successAction runs once for each value that load emits.
            adLoader.load(page, key).subscribeBy(onNext = { successAction(it) })
        })
    }

    companion object {

    }
}
