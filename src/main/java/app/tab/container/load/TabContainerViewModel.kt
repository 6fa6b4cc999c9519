package app.tab.container.load

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.base.lib.core.app.host.AppComponentHolder
import com.app.util.unlock.UnlockHostActivity
import com.base.lib.core.log.error.ErrorLogger
import anim.strings.LookupStrings
import app.home.menu.config.Resource
import app.cache.probe.ReportGate
import app.cache.probe.AppProxy
import app.route.fragment.FragmentRouter
import app.route.fragment.ItemExtractor
import app.route.fragment.ServiceBinding
import app.route.fragment.VideoResolver
import app.tabs.ui.TabHelper
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import codec.strings.StringDecoder
import common.arch.ViewModel
import codec.strings.StringDecoder as EncodedStrings
import o00o00.oooO0oO.oooO0oO.o0OOOoOo.o0OOOoOo.o00o0ooo.o0OOoo
import o00o00.oooO0oO.oooO0oO.o0OOOoOo.oOOOo0O.oooO0oO.o0o0O
import o00o00.oooO0oO.oooO0oO.oOOOo0O.oo0o0OoO_2
import o00o00.oooO0oO.oooO0oO.ooOooOO0.ooO0oO0o

class TabContainerViewModel : ViewModel() {
    suspend fun loadDataSync(
        activity: FragmentActivity,
        type: String
    ): Resource<Fragment> {
        val currentTab = TabHelper.instance.findTabInfo(type)
            ?: return Resource(1, EncodedStrings.decode(byteArrayOf(), 141))
        val router: oo0o0OoO_2<Fragment> = when (currentTab.type) {
            StringDecoder.decode(byteArrayOf(), 7) -> {
                if (AppProxy.isPrivacyGranted()) {
                    o0OOoo(o0o0O(IllegalStateException(EncodedStrings.decode(byteArrayOf(), 127))))
                } else {
                    FragmentRouter(currentTab, activity, true, false).load()
                }
            }
            StringDecoder.decode(byteArrayOf(), 173) -> {
                if (activity is UnlockHostActivity) {
                    val binding = ServiceBinding(activity, currentTab)
                    val serviceTab = binding.service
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
                        o0OOoo(o0o0O(NullPointerException(message)))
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
                        o0OOoo(o0o0O(IllegalStateException(message)))
                    } else if (ReportGate.isRestricted(AppComponentHolder.baseAppComponent.appContext())) {
                        ReportGate.reportRestricted(4)
                        ErrorLogger.log(StringDecoder.decode(byteArrayOf(), 50) + LookupStrings.restrictionInfo())
                        o0OOoo(o0o0O(IllegalStateException(LookupStrings.blockedMessage())))
                    } else if (ReportGate.isActive()) {
                        ReportGate.reportActive(4)
                        ErrorLogger.log(EncodedStrings.decode(byteArrayOf(), 214) + LookupStrings.activityInfo())
                        o0OOoo(o0o0O(IllegalStateException(LookupStrings.blockedMessage())))
                    } else if (ReportGate.isLocaleAllowed()) {
                        ReportGate.reportLocale(4)
                        ErrorLogger.log(EncodedStrings.decode(byteArrayOf(), 150) + LookupStrings.localeInfo())
                        o0OOoo(o0o0O(IllegalStateException(LookupStrings.blockedMessage())))
                    } else {
                        val video = ARouter.getInstance()
                            .build(EncodedStrings.decode(byteArrayOf(), 103))
                            .navigation() as? KuaiShouVideo
                        if (video == null) {
                            o0OOoo(o0o0O(IllegalStateException(EncodedStrings.decode(byteArrayOf(), 137))))
                        } else {
                            oo0o0OoO_2
                                .oo0OO00(serviceTab)
                                .o00o0O0(binding.host.executors.worker())
                                .oOOoOoo(VideoResolver(binding, video))
                                .oOOoOoo(ItemExtractor)
                        }
                    }
                } else {
                    o0OOoo(o0o0O(IllegalStateException(StringDecoder.decode(byteArrayOf(), 115))))
                }
            }
            else -> o0OOoo(o0o0O(IllegalStateException(StringDecoder.decode(byteArrayOf(), 102))))
        }

        return try {
            val fragment: Fragment? = router.ooO0oO0o(oo000oO.oooO0oO.oooooO0o.oooO0oO.FIRST_OR_DEFAULT)
            if (fragment != null) {
                Resource(0, StringDecoder.decode(byteArrayOf(), 1), fragment)
            } else {
                Resource(1, StringDecoder.decode(byteArrayOf(), 191))
            }
        } catch (err: Throwable) {
            err.printStackTrace()
            Resource(1, StringDecoder.decode(byteArrayOf(), 152))
        }
    }

    companion object {
        init {
            EncodedStrings.decode(byteArrayOf(), 175)
        }
    }
}
