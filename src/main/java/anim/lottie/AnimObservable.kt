package anim.lottie

import o00o00.oooO0oO.oooO0oO.oOOOo0O.oo000oO_2
import o00o00.oooO0oO.oooO0oO.oOOOo0O.oo0o0OoO_2
import o00o00.oooO0oO.oooO0oO.oooO0oO.oOOOo0O

import app.base.di.AppComponentHolder
import o0OOOoOo.oo0OO0o0.oooO0oO.o0o0O
import o0OOOoOo.oo0OO0o0.oooO0oO.oo0OO0o0
import o0OOOoOo.oo0OO0o0.oooO0oO.ooOoOo00_2

class AnimObservable(private val anim: LottieAnim) : oo0o0OoO_2<oo0OO0o0>() {
    override fun ooO0oO0o(observer: oo000oO_2<in oo0OO0o0>) {
        val loadEmitter = AnimEmitter(observer)
        observer.onSubscribe(loadEmitter)
        loadEmitter.run()

    }



    inner class AnimEmitter(private val observer: oo000oO_2<in oo0OO0o0>) :
        oOOOo0O(), Runnable {

        override fun run() {
            o0o0O.oOOOo0O(AppComponentHolder.baseAppComponent.context(), anim.name)
                .o00o0O0(loadCallback)
        }

        override fun oooO0oO() {

        }

        private val loadCallback = ooOoOo00_2<oo0OO0o0> { composition ->
            if (composition == null) {
                if (isDisposed) return@ooOoOo00_2
                observer.onError(NullPointerException("load null anim"))
            } else {
                if (isDisposed) {
                    return@ooOoOo00_2
                }

                observer.onNext(composition)
                observer.onComplete()
            }
        }


    }
}
