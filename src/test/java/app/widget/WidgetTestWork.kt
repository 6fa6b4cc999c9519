package app.widget

import android.content.Context
import androidx.work.Clock
import androidx.work.Configuration
import androidx.work.RunnableScheduler
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SerialExecutorImpl
import androidx.work.impl.utils.taskexecutor.SerialExecutor
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

// A fresh WorkManager for each test (WorkManager's own factory, which Kotlin callers cannot name): due work runs on
// the calling thread, over a database that allows it; delayed work stays queued, so nothing is left to run after
// the test.
fun installSyncWorkManager(context: Context) {
    val direct = Executor { it.run() }
    // A clock that stands still: delayed work never falls due while a slow test runs, as the no-op scheduler means.
    val frozenNow = System.currentTimeMillis()
    val configuration = Configuration.Builder()
        .setExecutor(direct)
        .setTaskExecutor(direct)
        .setRunnableScheduler(object : RunnableScheduler {
            override fun scheduleWithDelay(delayInMillis: Long, runnable: Runnable) = Unit
            override fun cancel(runnable: Runnable) = Unit
        })
        .setDefaultProcessName(context.packageName)
        .setClock(Clock { frozenNow })
        .build()
    org.robolectric.shadows.ShadowApplication.setProcessName(context.packageName)
    val taskExecutor = object : TaskExecutor {
        private val serial = SerialExecutorImpl(direct)
        override fun getMainThreadExecutor(): Executor = direct
        override fun getSerialTaskExecutor(): SerialExecutor = serial
        override fun getCoroutineScope(): CoroutineScope = CoroutineScope(direct.asCoroutineDispatcher())
    }
    val database = WorkDatabase.create(context, direct, configuration.clock, true)
    val factory = Class.forName("androidx.work.impl.WorkManagerImplExtKt").getMethod(
        "createWorkManager", Context::class.java, Configuration::class.java, TaskExecutor::class.java,
        WorkDatabase::class.java
    )
    WorkManagerImpl.setDelegate(factory.invoke(null, context, configuration, taskExecutor, database) as WorkManagerImpl)
}
