package app.monitor.manager

import app.cache.download.task.CacheDownloader
import app.cache.download.task.FetchDataInterceptor
import app.monitor.download.task.FinishTask
import app.monitor.download.task.PrepareRequestTask
import app.cache.download.task.WorkerChain as Worker2
import app.monitor.model.MonitorOptions

internal class DbMonitorExecute(private val monitor: DbMonitor) {
    fun execute() {
        val arrayList = arrayListOf(
            PrepareRequestTask(),
            FetchDataInterceptor(),
            CacheDownloader(),
            FinishTask(),
        )

        val options = MonitorOptions()

        val requestData = Worker2(arrayList, 0, options)
        requestData.proceed(options)
    }
}
