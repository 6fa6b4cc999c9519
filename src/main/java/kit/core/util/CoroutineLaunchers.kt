package kit.core.util

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object CoroutineLaunchers {

    /** The small Kotlin and coroutine helpers that the program reaches through one holder. */
    object CoroutineHelpers {

        @JvmStatic
        fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

        @JvmStatic
        fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)

        // Publication mode: two threads may both run the initializer, but neither waits on a lock held by the other.
        @JvmStatic
        fun <T> lazyNoDeadlock(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.PUBLICATION, initializer)

        @JvmStatic
        fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(initializer)

        @JvmStatic
        fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

        @JvmStatic
        fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

        suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

        @JvmStatic
        fun launchJob(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
            scope.launch(context, block = block)
    }
}
