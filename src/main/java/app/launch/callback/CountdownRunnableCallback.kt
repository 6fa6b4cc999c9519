/*
 * Each accept ignores its argument, runs firstRunnable, decrements the shared pendingCount by one,
 * and then runs finalRunnable, in that order.
 */
package app.launch.callback

import java.util.concurrent.atomic.AtomicInteger
import app.home.menu.config.Callback2

class CountdownRunnableCallback<T>(val firstRunnable: Runnable, val pendingCount: AtomicInteger, val finalRunnable: Runnable) : Callback2<Any?> {
    override fun accept(o: Any?) {
        firstRunnable.run()
        pendingCount.decrementAndGet()
        finalRunnable.run()
    }
}
