package app.monitor.download.task

import app.cache.download.task.Worker2

/** The update's last step; no line shows its work, so it hands the options on. */
class FinishTask : Worker2 {
    override fun intercept(chain: Worker2.Chain) = chain.proceed(chain.options)
}
