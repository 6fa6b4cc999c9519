package reactive.core.base.schedulers

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** Where database queries run unless a caller picks another scheduler. */
object SchedulerPool {
    @JvmField
    val defaultScheduler: Scheduler = Schedulers.io()
}
