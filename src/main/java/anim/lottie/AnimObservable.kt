/*
 * Wraps a one-shot Lottie asset load in an RxJava Observable. Each subscription starts its own
 * load of the asset whose name comes from the LottieAnim. The emitter then passes the composition
 * on and completes, or reports an error if the composition is null. Nothing is sent once the
 * subscription has been disposed.
 */
package anim.lottie

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.MainThreadDisposable

import app.base.di.AppComponentHolder
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener

class AnimObservable(private val anim: LottieAnim) : Observable<LottieComposition>() {
    override fun subscribeActual(observer: Observer<in LottieComposition>) {
        val loadEmitter = AnimEmitter(observer)
        // onSubscribe comes before run so that the observer already holds the disposable when any
        // listener callback reaches it.
        observer.onSubscribe(loadEmitter)
        loadEmitter.run()

    }



    inner class AnimEmitter(private val observer: Observer<in LottieComposition>) :
        MainThreadDisposable(), Runnable {

        override fun run() {
            LottieCompositionFactory.fromAsset(AppComponentHolder.baseAppComponent.context(), anim.name)
                .addListener(loadCallback)
        }

        /**
         * There is nothing to release here; the isDisposed checks in loadCallback are what stop
         * delivery after dispose.
         */
        override fun onDispose() {

        }

        private val loadCallback = LottieListener<LottieComposition> { composition ->
            if (composition == null) {
                // MainThreadDisposable sets isDisposed as soon as dispose is called, so a result
                // that arrives late is dropped instead of being delivered.
                if (isDisposed) return@LottieListener
                observer.onError(NullPointerException("load null anim"))
            } else {
                if (isDisposed) {
                    return@LottieListener
                }

                observer.onNext(composition)
                observer.onComplete()
            }
        }


    }
}
