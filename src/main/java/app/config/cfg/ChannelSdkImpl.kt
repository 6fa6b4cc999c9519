/*
 * Adapts the core SDK's configuration and parameter utilities to the AdProvider interface. init
 * does its setup once per instance. It initialises the ad config manager and parameter callback,
 * registers a config callback on AppConfig, starts MMConfig and syncs the report switch. It then
 * resolves the buy channels through a match listener, which fills buyChannel, buyChannel2 and
 * matchState. deviceId, buildNumber and readyState expose those values, and four identifier
 * getters log a warning and return an empty string until init has run.
 */
package app.config.cfg

import android.app.Activity
import android.app.Application
import android.content.Context
import app.base.bridge.CallbackRegistry
import app.base.config.remote.attribution.AttributionConfig
import app.base.config.remote.store.AppConfig
import app.base.config.remote.store.ControlStrategy
import app.base.config.remote.store.MMConfig
import app.base.config.remote.store.control.CloudControl
import androidx.lifecycle.MutableLiveData
import sdk.logging.ErrorLogger
import app.ad.nativeview.AdEventLogger
import app.ui.config.AdConfigManager
import app.config.track.report.manager.ReportManager
import app.config.track.report.manager.ReportSwitch
import sdk.ad.api.AdCallback
import sdk.ad.api.AdProvider
import sdk.ad.api.AdSwitch
import app.sdk.ad.settings.AdSettings
import codec.strings.StringDecoder
import codec.strings.StringDecoder as ByteDecoder
import com.vimedia.ad.common.ADManager
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.jni.CoreNative
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Exposes the vimedia SDK parameters and configuration through [AdProvider].
 */
class ChannelSdkImpl : AdProvider {

    /**
     * compareAndSet on this flag lets only the first init call, even under concurrent calls, do
     * the setup; providerName, adSource, slotId and signature read it to withhold values before
     * setup.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Written only by the match listener, so it stays empty until that listener has run.
     */
    private var buyChannel = ""
    private var buyChannel2 = ""
    /**
     * Starts false and becomes true only when the listener sees a non-empty buy channel that
     * passes both comparisons; readyState returns this same instance.
     */
    private val matchState = MutableLiveData(false)
    private val configHolder = CfgCodeCheck()

    override fun init(context: Context) {
        if (!initialized.compareAndSet(false, true)) {
            return
        }

        val manager = AdConfigManager.instance
        manager.init(context.applicationContext as Application)
        ADManager.getInstance().setADParamCallback(AdEventLogger())

        val app = AppConfig.getInstance()
        // ConfigCallback is an inner class, so it is created from the manager instance.
        val configCallback = manager.ConfigCallback()
        app.configCallBacks.add(configCallback)
        // A callback added after AppConfig already holds a code would miss that result, so each
        // non-null code is reported here as SUCCESS for its type.
        if (app.adCfgCode != null) {
            configCallback.onConfigResult(
                CFGTYPE.CTYPE_AD,
                CFGCODE.SUCCESS
            )
        }
        if (app.mmCfgCode != null) {
            configCallback.onConfigResult(
                CFGTYPE.CTYPE_MM,
                CFGCODE.SUCCESS
            )
        }

        // All four independent-control flags are switched off before the strategy is handed to
        // MMConfig with a null second argument.
        val cc = CloudControl()
        cc.indepAd = false
        cc.indepTgh5 = false
        cc.indepGame = false
        cc.indepPls = false
        MMConfig.init(context, ControlStrategy(cc, null))

        // The returned instance is discarded; the call only touches the singleton before the
        // switch is set.
        ReportManager.getInstance()
        val reportEnabled = AdSettings.isEnabled()
        ReportSwitch.getInstance().setEnabled(reportEnabled)

        val core = getCoreInstance()
        val cb = object : AppConfig.MatchListener {
            override fun onResult(channel: String, switchVal: String) {
                // Null results become empty strings, so the length check below and the deviceId
                // and buildNumber getters never see null.
                buyChannel = Utils.getBuyChannel() ?: ""
                buyChannel2 = Utils.getBuyChannel2() ?: ""

                // Both operands of each comparison are non-null strings, so match is false for an
                // empty channel or one equal to either decoded constant.
                val match = buyChannel.length > 0 &&
                    buyChannel != StringDecoder.decode(byteArrayOf(), 128) &&
                    buyChannel != ByteDecoder.decode(
                        byteArrayOf(),
                        59
                    )

                // LiveData.setValue must run on the main thread, so both the direct call below and
                // the core's callback have to arrive there.
                matchState.setValue(match)

                // Logs both buy channels and the match result in one line.
                ErrorLogger.log(
                    StringDecoder.decode(
                        byteArrayOf(),
                        202
                    ) +
                        buyChannel +
                        ByteDecoder.decode(
                            byteArrayOf(),
                            20
                        ) +
                        buyChannel2 +
                        StringDecoder.decode(
                            byteArrayOf(),
                            245
                        ) +
                        match
                )
            }
        }

        // Without attribution lookup the listener is answered right away
        if (!AttributionConfig.getInstance().enabled) {
            // The listener ignores its arguments and reads the channels from Utils, so these
            // strings only satisfy the signature.
            cb.onResult("notMatch", "notMatch")
        } else {
            // Otherwise matchState stays false until the core invokes the listener.
            core.addMatchListener(cb)
        }
    }

    override fun setCallback(callback: AdCallback) {
        // Replaces any listener already in the shared registry; the wrapper forwards onFinish to
        // the callback's onComplete.
        CallbackRegistry.getInstance().listener = CallbackWrapper(callback)
    }

    override fun load() {
        // The result is discarded; the singleton is touched before the native update, and destroy
        // does the same before its own native call.
        getCoreInstance()
        CoreNative.nativeUpdateMMChl()
    }

    override val switch: AdSwitch get() = configHolder

    override fun destroy() {
        getCoreInstance()
        CoreNative.nativeUpdateADCfg()
    }

    override fun onStart(activity: Activity) {
    }

    override fun onResume(activity: Activity) {
    }

    override fun onPause(activity: Activity) {
    }

    override val appId: String get() = Utils.get_appid()

    override val appName: String get() = Utils.get_appname()

    override val appVersion: String get() = Utils.get_app_ver()

    override val sdkVersion: String get() = Utils.get_prjid()

    override val packageName: String get() = Utils.get_package_name()

    /**
     * priority, adType, status and errorCode map the AD, MM, GAME and XYX config types through
     * CfgCodeMapper.toTypeValue.
     */
    override val priority: Int get() = CfgCodeMapper.toTypeValue(CFGTYPE.CTYPE_AD)

    override val adType: Int get() = CfgCodeMapper.toTypeValue(CFGTYPE.CTYPE_MM)

    override val status: Int get() = CfgCodeMapper.toTypeValue(CFGTYPE.CTYPE_GAME)

    override val errorCode: Int get() = CfgCodeMapper.toTypeValue(CFGTYPE.CTYPE_XYX)

    override val readyState: MutableLiveData<Boolean> get() = matchState

    override val channel: String get() {
        return Utils.getChannel()
    }

    /**
     * Returns the value of Utils.get_net_state.
     */
    override val adCount: Int get() = Utils.get_net_state()

    override val providerName: String get() {
        if (!initialized.get()) {
            ErrorLogger.warn(
                ByteDecoder.decode(
                    byteArrayOf(),
                    63
                ),
                ByteDecoder.decode(
                    byteArrayOf(),
                    73
                )
            )
            return ""
        }
        // get_c_lsn is tried first; a thrown exception, null or empty result falls through to
        // get_lsn.
        var value: String? = ""
        try {
            value = Utils.get_c_lsn()
        } catch (e: Exception) {
            // falls back to the plain lsn below
        }
        return if (value != null && (value as CharSequence).length != 0) value
        else Utils.get_lsn()
    }

    override val adSource: String get() {
        if (!initialized.get()) {
            ErrorLogger.warn(
                StringDecoder.decode(
                    byteArrayOf(),
                    138
                ),
                ByteDecoder.decode(
                    byteArrayOf(),
                    144
                )
            )
            return ""
        }
        return Utils.get_lsn()
    }

    /**
     * Empty until the match listener has stored a channel.
     */
    override val deviceId: String get() = buyChannel

    override val slotId: String get() {
        if (!initialized.get()) {
            ErrorLogger.warn(
                ByteDecoder.decode(
                    byteArrayOf(),
                    244
                ),
                ByteDecoder.decode(
                    byteArrayOf(),
                    15
                )
            )
            return ""
        }
        // A null from Utils becomes an empty string.
        return Utils.get_fixImei() ?: ""
    }

    /**
     * Returns buyChannel2 as stored by the match listener, empty before it runs.
     */
    override val buildNumber: String get() = buyChannel2

    override val bannerId: String get() = Utils.get_appkey()

    override val signature: String get() {
        if (!initialized.get()) {
            ErrorLogger.warn(
                StringDecoder.decode(byteArrayOf(), 198),
                StringDecoder.decode(
                    byteArrayOf(),
                    18
                )
            )
            return ""
        }
        return Utils.get_oaid()
    }

    fun getCoreInstance(): AppConfig = AppConfig.getInstance()

    /**
     * Bridges the registry's Listener to the caller's AdCallback.
     */
    class CallbackWrapper(private val callback: AdCallback) : CallbackRegistry.Listener {
        override fun onFinish() {
            callback.onComplete()
        }
    }

    companion object {
        /**
         * Decodes once when the class is initialised and discards the result.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 245)
        }
    }
}
