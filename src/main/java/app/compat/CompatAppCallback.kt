/*
 * Implements a global application callback whose only working hook is onCreate, which logs and
 * then sets KuaiShouUtils.COMPAT_DISABLED_FRAGMENT_NEW_STATE to false; the low-memory,
 * activity-count, attach and terminate hooks have empty bodies.
 */
package app.compat

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback
import base.common.lib.core.log.scope.VLog
import sdk.thirdparty.compat.KuaiShouUtils

/**
 * 兼容添加的全局回调
 */
class CompatAppCallback : IAppCallback {
    override fun getPriority(): Int = 0

    override fun onLowMemory(application: Application) {
    }

    override fun isAsync(): Boolean {
        return false
    }

    override fun onCreate(application: Application) {
        VLog.scoped("kuaishou")
            .info("kuaishou compat disabled fragment new state!!!")
        // This assignment runs once per application creation, because onCreate is the only hook
        // here with a body.
        KuaiShouUtils.COMPAT_DISABLED_FRAGMENT_NEW_STATE = false
    }


    override fun onActivityCountChanged(application: Application, activityCount: Int) {
    }

    override fun attachBaseContext(application: Application, context: Context) {
    }

    override fun onTerminate(application: Application) {
    }
}
