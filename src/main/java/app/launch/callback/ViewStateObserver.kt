/*
 * Reacts to a Resource update for a SplashAdFragment. First it marks the host's timeout task as
 * shown. On success it loads a banner ad into the splash container, with an AdStateHandler
 * receiving the results. On failure it reports -3 and calls attachToParentManager, the same steps
 * AdStateHandler takes for ordinal 6.
 */
package app.launch.callback

import androidx.lifecycle.Observer
import app.home.menu.config.Resource
import ad.loader.core.AdLoader
import app.launch.databinding.OpenLayoutSplashAdBinding as CoolDownFragmentBinding
import codec.strings.StringDecoder

class ViewStateObserver(val host: SplashAdFragment) : Observer<Any?> {
    override fun onChanged(result: Any?) {
        val resource = result as Resource<*>
        val loadingState = host.timeoutTask
        if (loadingState != null) {
            // compareAndSet changes the flag only from false to true, so repeated updates leave it
            // set. A null timeoutTask is skipped.
            loadingState.shown.compareAndSet(false, true)
        }
        if (resource.isSuccess()) {
            val s = StringDecoder.decode(byteArrayOf(), 71)
            val instance = AdLoader.getInstance()
            val container = (host.getBinding() as CoolDownFragmentBinding).container
            val viewLifecycleOwner = host.viewLifecycleOwner
            val dispatcher = AdStateHandler<Any?>(host)
            instance.loadBannerAd(s, container, viewLifecycleOwner, dispatcher)
        } else {
            SplashAdFragment.getBtnObserver(host).onResult(-3)
            SplashAdFragment.attachToParentManager(host)
        }
    }
}
