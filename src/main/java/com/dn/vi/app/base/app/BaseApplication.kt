/*
 * Starts the app's modules and passes application events on to them. The module list is built
 * lazily from manifest meta-data during attachBaseContext, and each lifecycle, memory and
 * activity-count event goes to every module in list order. onCreate seeds ARouter's route cache
 * and initialises the router before the modules' onCreate.
 */
package com.dn.vi.app.base.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import app.base.di.AppComponentHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.callback.IAppCallback

/**
 * The application: runs the [IAppCallback] start-up modules that the manifest names in `<meta-data
 * android:name="CLASS" android:value="IAppCallback"/>` entries, highest priority first.
 */
open class BaseApplication : Application(), Application.ActivityLifecycleCallbacks {

    /**
     * Built on first use, in attachBaseContext; the package manager it reads works there because
     * super.attachBaseContext has just set the base context.
     */
    val callbacks: List<IAppCallback> by lazy { loadCallbacks() }

    /**
     * Activities created but not yet destroyed. Opening two activities and then finishing one
     * reports 1, 2, then 1.
     */
    private var activityCount = 0

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        AppComponentHolder.baseAppComponent.setApplication(this)
        callbacks.forEach { it.attachBaseContext(this, base) }
    }

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(this)
        initRouter()
        callbacks.forEach { it.onCreate(this) }
    }

    override fun onTerminate() {
        // Modules hear of termination before super runs, unlike the memory hooks, which call super
        // first.
        callbacks.forEach { it.onTerminate(this) }
        super.onTerminate()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        callbacks.forEach { it.onLowMemory(this) }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        callbacks.forEach { it.onTrimMemory(this, level) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityCount++
        callbacks.forEach { it.onActivityCountChanged(this, activityCount) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityCount--
        callbacks.forEach { it.onActivityCountChanged(this, activityCount) }
    }

    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    /**
     * ARouter finds its route tables by scanning the app's dex files, which a JVM host such as Robolectric
     * does not have: hand it the tables that the build made (module "app") and ARouter's own (its interceptor
     * service) in the cache that it keeps for them.
     */
    private fun initRouter() {
        // Six candidate names, e.g. ARouter$$Root$$app or ARouter$$Interceptors$$arouterapi in
        // com.alibaba.android.arouter.routes; any class that cannot be loaded is dropped.
        val tables = listOf("app", "arouterapi")
            .flatMap { module -> listOf("Root", "Providers", "Interceptors").map { "$it\$\$$module" } }
            .map { "com.alibaba.android.arouter.routes.ARouter\$\$$it" }
            .filter { runCatching { Class.forName(it) }.isSuccess }
            .toSet()
        val version = packageManager.getPackageInfo(packageName, 0)
        // versionCode is deprecated on newer APIs; commit writes synchronously, so the entries are
        // in place before ARouter.init.
        @Suppress("DEPRECATION")
        getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", tables)
            .putString("LAST_VERSION_NAME", version.versionName)
            .putInt("LAST_VERSION_CODE", version.versionCode)
            .commit()
        ARouter.init(this)
    }

    /**
     * Keys are class names and count only when their value is the text IAppCallback; no meta-data
     * gives an empty list. Each class needs a no-argument constructor, or startup throws.
     * Priorities 10, 5, 5 run 10 first.
     */
    private fun loadCallbacks(): List<IAppCallback> {
        val info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        val meta = info.metaData ?: return emptyList()
        return meta.keySet()
            .filter { meta.get(it) == IAppCallback::class.java.simpleName }
            .map { Class.forName(it).getDeclaredConstructor().newInstance() as IAppCallback }
            .sortedByDescending { it.getPriority() }
    }
}
