/*
 * Forwards every NetworkTestViewModel call to a service that RouteFinder finds under a decoded
 * key, and supplies defaults when none is found. Each call repeats the lookup through
 * getDelegate(). Getters fall back to empty strings, false or EsContentAdViewBinding.DEFAULT, and
 * calls returning nothing become no-ops. The two intent methods start the activity themselves.
 */
package app.router.internal

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation.RouteFinder
import codec.strings.StringDecoder

object Navigator : NetworkTestViewModel {
    fun getDelegate(): NetworkTestViewModel? =
        RouteFinder.findService<NetworkTestViewModel>(
            StringDecoder.decode(byteArrayOf(), 253),
        ) as NetworkTestViewModel?


    override fun getVersion(): String {
        return getDelegate()?.getVersion() ?: ""
    }

    override fun isEnabled(): Boolean {
        return getDelegate()?.isEnabled() ?: false
    }

    override fun getLabel(): String {
        return getDelegate()?.getLabel() ?: ""
    }

    override fun reset() {
        getDelegate()?.reset()
    }

    override fun addListener(listener: NetworkCheckViewModel) {
        getDelegate()?.addListener(listener)
    }

    override fun removeListener(listener: NetworkCheckViewModel) {
        getDelegate()?.removeListener(listener)
    }

    override fun initialize(context: Context) {
        getDelegate()?.initialize(context)
    }

    override fun clear() {
        getDelegate()?.clear()
    }

    override fun getBinding(): EsContentAdViewBinding {
        return getDelegate()?.getBinding() ?: EsContentAdViewBinding.DEFAULT
    }

    override fun openIntent(context: Context, intent: Intent) {
        // The delegate call returns Unit, so the elvis branch runs only when getDelegate() returns
        // null.
        getDelegate()?.openIntent(context, intent) ?: if (context is Activity) {
            context.startActivity(intent)
        } else {
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, and
            // setFlags replaces any flags already on the intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /** The welcome dialog's agreement goes on to the main page. */
    fun navigateHome() {
        val context = app.base.di.AppComponentHolder.baseAppComponent.context()
        // Going through openIntent lets a found delegate handle this navigation.
        openIntent(context, Intent(context, app.main.MainActivity::class.java))
    }

    override fun openIntentFallback(context: Context, intent: Intent) {
        getDelegate()?.openIntentFallback(context, intent) ?: if (context is Activity) {
            context.startActivity(intent)
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }


}
