package lib.core.common.adapter

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

object FactoryDefaults {
    /** Calls made through the Rx adapter run on the IO pool. */
    val option: Scheduler = Schedulers.io()
}
