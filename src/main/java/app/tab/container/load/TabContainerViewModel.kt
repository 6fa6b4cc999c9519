/*
 * Turns a tab type into a Fragment wrapped in a Resource with a numeric status: 0 when a Fragment
 * arrives, 1 on every failure. The tab is looked up first, then its type selects an Observable,
 * and failures become Observable.error. The single suspend point awaits that Observable's first
 * item, and every outcome is mapped to a Resource there.
 */
package app.tab.container.load

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import app.base.di.AppComponentHolder
import com.app.util.unlock.UnlockHostActivity
import sdk.logging.ErrorLogger
import anim.strings.LookupStrings
import app.home.menu.config.Resource
import app.cache.probe.ReportGate
import app.cache.probe.AppProxy
import app.route.fragment.FragmentRouter
import app.route.fragment.ItemExtractor
import app.route.fragment.ServiceBinding
import app.route.fragment.VideoResolver
import app.ads.config.TabConfig
import state.FragmentSupplier
import app.tabs.ui.TabHelper
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import codec.strings.StringDecoder
import androidx.lifecycle.ViewModel
import codec.strings.StringDecoder as EncodedStrings
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.awaitFirstOrNull

class TabContainerViewModel : ViewModel() {
    suspend fun loadDataSync(
        activity: FragmentActivity,
        type: String
    ): Resource<Fragment> {
        // If no tab matches the type, status 1 is returned at once and no routing Observable is
        // built.
        val currentTab = TabHelper.findTabInfo(type)
            ?: return Resource(1, EncodedStrings.decode(byteArrayOf(), 141))
        // Every branch yields an Observable rather than throwing, so the try block below is the
        // one place that turns both successes and errors into a Resource.
        val router: Observable<Fragment> = when (currentTab.type) {
            StringDecoder.decode(byteArrayOf(), 7) -> {
                // Loading through FragmentRouter happens only when isPrivacyGranted returns false;
                // a true result makes this branch an error.
                if (AppProxy.isPrivacyGranted()) {
                    Observable.error(IllegalStateException(EncodedStrings.decode(byteArrayOf(), 127)))
                } else {
                    FragmentRouter(currentTab, activity, true, false).loadFragment().toObservable()
                }
            }
            StringDecoder.decode(byteArrayOf(), 173) -> {
                // This branch needs the host to be an UnlockHostActivity; any other activity falls
                // through to the error at the end of this branch.
                if (activity is UnlockHostActivity) {
                    val binding = ServiceBinding(activity, currentTab)
                    // A null config from the binding stops routing here, after logging, with a
                    // NullPointerException carried by the Observable.
                    val serviceTab = binding.config
                    if (serviceTab == null) {
                        ErrorLogger.log(EncodedStrings.decode(byteArrayOf(), 56))
                        // XOR-chained decode of an inline message
                        val bytes = byteArrayOf()
                        var index = 29
                        while (index >= 1) {
                            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                            index--
                        }
                        bytes[0] = (38 xor bytes[0].toInt()).toByte()
                        val message = String(bytes, Charsets.UTF_8)
                        Observable.error(NullPointerException(message))
                    } else if (serviceTab.type != StringDecoder.decode(byteArrayOf(), 138)) {
                        ErrorLogger.log(EncodedStrings.decode(byteArrayOf(), 163) + serviceTab.type)
                        // XOR-chained decode of an inline message
                        val bytes = byteArrayOf()
                        var index = 29
                        while (index >= 1) {
                            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                            index--
                        }
                        bytes[0] = (38 xor bytes[0].toInt()).toByte()
                        val message = String(bytes, Charsets.UTF_8)
                        Observable.error(IllegalStateException(message))
                    } else if (ReportGate.isEnabled(AppComponentHolder.baseAppComponent.appContext())) {
                        ReportGate.reportPrimaryEvent(4)
                        ErrorLogger.log(StringDecoder.decode(byteArrayOf(), 50) + LookupStrings.decodeString03())
                        Observable.error(IllegalStateException(LookupStrings.decodeString26()))
                    } else if (ReportGate.isActive()) {
                        ReportGate.reportSecondaryEvent(4)
                        ErrorLogger.log(EncodedStrings.decode(byteArrayOf(), 214) + LookupStrings.decodeString10())
                        Observable.error(IllegalStateException(LookupStrings.decodeString26()))
                    } else if (ReportGate.isLocaleAllowed()) {
                        ReportGate.reportTertiaryEvent(4)
                        ErrorLogger.log(EncodedStrings.decode(byteArrayOf(), 150) + LookupStrings.decodeString29())
                        Observable.error(IllegalStateException(LookupStrings.decodeString26()))
                    } else {
                        // The safe cast gives null both when navigation returns nothing and when
                        // it returns an object that is not a KuaiShouVideo.
                        val video = ARouter.getInstance()
                            .build(EncodedStrings.decode(byteArrayOf(), 103))
                            .navigation() as? KuaiShouVideo
                        if (video == null) {
                            Observable.error(IllegalStateException(EncodedStrings.decode(byteArrayOf(), 137)))
                        } else {
                            // subscribeOn moves the emission and both map steps onto the binding's
                            // worker executor. VideoResolver turns the tab into a
                            // FragmentSupplier, and ItemExtractor pulls the Fragment from it,
                            // while the caller stays suspended.
                            Observable
                                .just(serviceTab)
                                .subscribeOn(binding.service.executors.worker())
                                .map(VideoResolver<TabConfig.SdkTab, FragmentSupplier>(binding, video))
                                .map(ItemExtractor)
                        }
                    }
                } else {
                    Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 115)))
                }
            }
            else -> Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 102)))
        }

        return try {
            // This suspends until the first item arrives. An empty completion gives null, and an
            // error from any branch is rethrown into the catch below.
            val fragment: Fragment? = router.awaitFirstOrNull()
            if (fragment != null) {
                Resource(0, StringDecoder.decode(byteArrayOf(), 1), fragment)
            } else {
                Resource(1, StringDecoder.decode(byteArrayOf(), 191))
            }
        } catch (err: Throwable) {
            // Every Throwable, including the deliberate Observable.error cases, ends as status 1
            // after its stack trace is printed.
            err.printStackTrace()
            Resource(1, StringDecoder.decode(byteArrayOf(), 152))
        }
    }

    companion object {
        /**
         * This runs once, when the companion object is first initialised, and the decoded result
         * is not kept.
         */
        init {
            EncodedStrings.decode(byteArrayOf(), 175)
        }
    }
}
