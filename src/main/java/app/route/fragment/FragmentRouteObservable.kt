/*
 * Resolves a Fragment through ARouter for a route path and publishes it as a single-item
 * Observable, which also serves as a FragmentProvider. Each subscription creates a
 * RouteDisposable, hands it to the observer, then runs the lookup synchronously on the subscribing
 * thread.
 */
package app.route.fragment

import androidx.fragment.app.Fragment
import app.route.provider.FragmentProvider
import com.alibaba.android.arouter.launcher.ARouter
import codec.strings.StringDecoder as StringCodec
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import codec.strings.TextBuilder

class FragmentRouteObservable(private val path: String) : Observable<Fragment>(), FragmentProvider<Fragment> {
    /**
     * Blocks until the lookup finishes, and rethrows the error sent when no Fragment is found.
     */
    override fun get(): Fragment = blockingFirst()

    override fun subscribeActual(observer: Observer<in Fragment>) {
        val disposable = RouteDisposable(observer)
        observer.onSubscribe(disposable)
        disposable.run()
    }

    private inner class RouteDisposable internal constructor(private val observer: Observer<in Fragment>) : MainThreadDisposable(), Runnable {
        override fun onDispose() {}

        override fun run() {
            // The safe cast yields null both for an empty navigation result and for a non-Fragment
            // one.
            val fragment = ARouter.getInstance().build(path).navigation() as? Fragment
            if (fragment == null) {
                if (!isDisposed) {
                    observer.onError(NullPointerException(TextBuilder.wrap(StringBuilder().append(StringCodec.decode(byteArrayOf(), 239)), path, ')')))
                }
                return
            }
            // Nothing is emitted once the observer has disposed, for example during onSubscribe.
            if (!isDisposed) {
                observer.onNext(fragment)
                observer.onComplete()
            }
        }
    }
}
