/*
 * Builds the Fragment for a tab and returns it as an RxJava Single, which fails with
 * IllegalStateException when a check rejects the request. loadFragment first checks the tab type,
 * then runs three ReportGate checks in a fixed order; each one that fires reports event code 13,
 * logs and fails. It then reads ad settings from the current session and picks a path by sdkType:
 * NewsFragmentLoader for the primary type, and loadAd otherwise. loadAd passes a request object to
 * FragmentRequest.requests, and a null result or a thrown exception becomes an error Single.
 */
package app.route.fragment

import androidx.fragment.app.Fragment
import app.ads.config.AdSettings
import app.ads.config.AdSettingsDump
import app.ads.config.TabConfig
import app.base.di.AppComponentHolder
import sdk.logging.ErrorLogger
import app.cache.probe.ReportGate
import app.cache.probe.AppProxy as DeviceInfo
import app.config.api.model.SessionManager
import anim.strings.LookupStrings
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.thrid.ttnews.ToutiaoNews
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.single.SingleError
import io.reactivex.rxjava3.internal.operators.single.SingleJust
import androidx.lifecycle.LifecycleOwner

/**
 * 根据标签配置和广告配置加载对应的 Fragment，
 * 校验未通过时返回带错误的 Single。
 */
class FragmentRouter(
    private val sdkTab: TabConfig.SdkTab?,
    private val adConfig: LifecycleOwner,
    private val preload: Boolean,
    private val inFeed: Boolean,
    private val requestFlag: Boolean = false,
    private val helper: Boolean = false
) {

    fun loadFragment(): Single<Fragment> {
        val tab = sdkTab
        // Fails early only when a tab is given, its type is null or empty, and the type also
        // differs from the looked-up string; a null tab skips this check.
        if (tab != null && tab.type.isNullOrEmpty() && tab.type != ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 39)) {
            ErrorLogger.log(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 108) + tab.type + "")
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (38 xor bytes[0].toInt()).toByte()
            val message = String(bytes, Charsets.UTF_8)
            return Single.error(IllegalStateException(message))
        }
        // The application-based gate runs first, then isActive, then isLocaleAllowed, so only the
        // first gate that fires reports its event and ends the call.
        AppComponentHolder.baseAppComponent.application.let {
            if (ReportGate.isEnabled(it)) {
                ReportGate.reportPrimaryEvent(13)
                ErrorLogger.log(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 95) + LookupStrings.decodeString03())
                return Single.error(IllegalStateException(LookupStrings.decodeString26()))
            }
        }

        if (ReportGate.isActive()) {
            ReportGate.reportSecondaryEvent(13)
            ErrorLogger.log(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 39) + LookupStrings.decodeString10())
            return Single.error(IllegalStateException(LookupStrings.decodeString26()))
        }

        if (ReportGate.isLocaleAllowed()) {
            ReportGate.reportTertiaryEvent(13)
            ErrorLogger.log(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 71) + LookupStrings.decodeString29())
            return Single.error(IllegalStateException(LookupStrings.decodeString26()))
        }

        // A null settings object also counts as an empty sdkType, so a missing session lands in
        // the first branch.
        val settings = getSettings()
        if (settings?.sdkType.isNullOrEmpty()) {
            // With no sdkType, a tab that has list messages or a specific type still gets an ad,
            // built from a fresh AdSettings with a fixed sdkType; any other tab fails, and the
            // failure message includes the null or empty sdkType.
            if (tab != null && (!tab.listMsg.isNullOrEmpty() || tab.type == ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 111))) {
                ErrorLogger.trace(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 230))
                return loadAd(AdSettings().apply {
                    sdkType = ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 156)
                }, preload)
            } else {
                return Single.error(
                    IllegalStateException(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 160) + settings?.sdkType + "]")
                )
            }
        } else {
            // 头条信息流场景
            return if (settings!!.isPrimarySdkType) {
                // The non-null assertion holds because a null settings would have taken the first
                // branch.
                NewsFragmentLoader(adConfig, AdSettingsDump(settings), preload).loadFragment()
            }
            // 广告场景
            else if (settings.isSecondarySdkType) {
                loadAd(settings, preload)
            } else {
                loadAd(settings, preload)
            }
        }
    }

    /**
     * 头条信息流 Fragment 加载器
     * 独立处理头条 SDK 的初始化和 Fragment 创建
     */
    internal class NewsFragmentLoader(
        private val adConfig: LifecycleOwner,
        private val settings: AdSettingsDump,
        private val preload: Boolean
    ) {

        fun loadFragment(): Single<Fragment> {
            ErrorLogger.tag(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 88))
                .log(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 79) + settings)

            // If navigation returns null or an object of another type, the safe cast yields null
            // and an error Single is returned before any SDK setup.
            val toutiaoNews = ARouter.getInstance()
                .build(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 170))
                .navigation() as? ToutiaoNews
                ?: return SingleError<Fragment>(
                    Functions.justSupplier(IllegalStateException(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 61)))
                )

            val application = AppComponentHolder.baseAppComponent.application
            // Null setting fields are passed as empty strings, together with the device id from
            // DeviceInfo.
            toutiaoNews.initSdk(
                application,
                settings.settings.appKey ?: "",
                settings.settings.appId ?: "",
                settings.settings.newsType ?: "",
                DeviceInfo.deviceId()
            )

            val fragment = toutiaoNews.newsFragmentBuilder(
                settings.settings.code ?: "",
                settings.settings.promoteId ?: "",
                settings.settings.sdkCode ?: "",
                settings.settings.listMsg ?: "",
                settings.settings.newsAdInterval ?: "",
                settings.settings.relatedMsg ?: ""
            )
            // The LifecycleOwner the router got as adConfig is attached before load() is called.
            fragment.attach(adConfig)

            var result = fragment.load()
            // With preload set, only a successful emission is mapped through wrapFragment; an
            // error from load() reaches the subscriber unchanged.
            if (preload) {
                result = result.map { loadedFragment -> toutiaoNews.wrapFragment(loadedFragment) }
            }
            return result
        }
    }

    /**
     * 广告 Fragment 加载
     */
    fun loadAd(settings: AdSettings, preload: Boolean): Single<Fragment> {
        // The first argument is 0 when inFeed is true and 1 otherwise. The request's pending flag
        // is set to helper before it is handed over.
        val fragment = try {
            FragmentRequest.requests?.apply(
                if (inFeed) 0 else 1,
                FragmentRequest.Request2(settings, preload, requestFlag).also { it.pending = helper }
            )
        } catch (e: Exception) {
            // A thrown exception is treated the same as a null requests holder or a null result:
            // both end in the error branch below.
            null
        }

        return if (fragment != null) {
            SingleJust<Fragment>(fragment)
        } else {
            // justSupplier hands every subscriber the same exception instance, and its message
            // ends with the inFeed value.
            SingleError<Fragment>(
                Functions.justSupplier(
                    IllegalStateException(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 143) + inFeed)
                )
            )
        }
    }

    /**
     * Returns null when there is no session or when the session has no novel config; loadFragment
     * treats both cases as an empty sdkType.
     */
    fun getSettings(): AdSettings? {
        return SessionManager.getSession()?.getNovelConfig()
    }
}
