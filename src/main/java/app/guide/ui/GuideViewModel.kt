/*
 * Keeps one screen's guide and its lazily built state, dismisses the guide when the view model is
 * cleared, and checks the session config.
 */
package app.guide.ui

import app.config.api.model.SessionManager
import app.core.recycler.BaseViewModel
import codec.strings.StringDecoder as StringCodec
import com.mc.cpyr.guide.Guide

/**
 * 引导开启控制器
 */
class GuideViewModel : BaseViewModel() {
    //引导框
    var guide: Guide? = null

    // 引导逻辑数据，首次使用时创建
    val guideState = lazy(QuavilorGuideFactory)

    companion object {
        init {
            StringCodec.decode(byteArrayOf(), 206)
        }
    }

    override fun onCleared() {
        guide?.dismiss()
    }

    /**
     * 当前会话配置存在且 isSdkTypeMatch 为 false 时返回 true
     */
    fun hasActiveGuide(): Boolean {
        // A missing session or config makes this null, which is not false, so the result is false.
        return SessionManager.session?.getNovelConfig()?.isPrimarySdkType == false
    }
}
