/*
 * When the SDK analytics module starts, registers the TJ-based reporter with the event tracker.
 * ARouter finds this class by its route path.
 */
package app.platform.impl.tj.gdt

import android.content.Context
import app.analytics.tj.TjEventReporter
import app.cache.probe.EventTracker
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.thrid.a.sdk.SdkAnalyse

/**
 * 初始化时注册基于 TJ 的统计上报实现
 */
@Route(path = "/platform/analysegdt/gdt")
class GdtAnalyse: SdkAnalyse {

    /**
     * Every call registers a new reporter. The passed context goes unused, because the reporter
     * gets its own.
     */
    override fun init(context: Context) {
        //注册统计上报实现类
        EventTracker.instance.registerLogger(TjEventReporter())
    }
}
