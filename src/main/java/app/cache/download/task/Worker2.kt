package app.cache.download.task

import app.monitor.model.MonitorOptions

/** One step of the junk-rule database's update: it works on the chain's options, then hands them on. */
interface Worker2 {
    fun intercept(chain: Chain)

    interface Chain {
        val options: MonitorOptions

        fun proceed(options: MonitorOptions)
    }
}
