package app.cache.download.task

import app.monitor.model.MonitorOptions

/** The chain of the junk-rule database's update steps: each step is handed the chain that goes on past it. */
class WorkerChain(
    private val tasks: List<Worker2>,
    private val index: Int,
    override val options: MonitorOptions
) : Worker2.Chain {
    override fun proceed(options: MonitorOptions) {
        if (index < tasks.size) tasks[index].intercept(WorkerChain(tasks, index + 1, options))
    }
}
