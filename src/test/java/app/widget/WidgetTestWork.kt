package app.widget

import android.content.Context
import androidx.work.Configuration
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.concurrent.Executor

// A fresh WorkManager for each test (WorkManager's own factory, which Kotlin callers cannot name), running its
// work on the calling thread over a database that allows it; delayed work waits on the main looper.
fun installSyncWorkManager(context: Context) {
    val direct = Executor { it.run() }
    val configuration = Configuration.Builder().setExecutor(direct).setTaskExecutor(direct).setDefaultProcessName(context.packageName).build()
    org.robolectric.shadows.ShadowApplication.setProcessName(context.packageName)
    val taskExecutor = WorkManagerTaskExecutor(direct)
    val database = WorkDatabase.create(context, direct, configuration.clock, true)
    val factory = Class.forName("androidx.work.impl.WorkManagerImplExtKt").getMethod(
        "createWorkManager", Context::class.java, Configuration::class.java, TaskExecutor::class.java,
        WorkDatabase::class.java
    )
    WorkManagerImpl.setDelegate(factory.invoke(null, context, configuration, taskExecutor, database) as WorkManagerImpl)
}
