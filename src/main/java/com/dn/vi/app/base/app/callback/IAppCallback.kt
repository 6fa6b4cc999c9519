package com.dn.vi.app.base.app.callback

import android.app.Application
import android.content.Context

/**
 * A start-up module of the application: [BaseApplication] creates each one named in the manifest and calls
 * them in descending [getPriority] order.
 */
interface IAppCallback {

    fun getPriority(): Int

    fun attachBaseContext(application: Application, base: Context)

    fun onCreate(application: Application)

    fun onTerminate(application: Application) {}

    fun onLowMemory(application: Application) {}

    fun onTrimMemory(application: Application, level: Int) {}

    fun onActivityCountChanged(application: Application, activityCount: Int) {}

    fun isAsync(): Boolean = false

    fun shouldInitInMainProcess(): Boolean = true
}
