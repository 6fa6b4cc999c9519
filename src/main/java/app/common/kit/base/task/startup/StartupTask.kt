package app.common.kit.base.task.startup

/** One step the splash runs before its ad: started once, it reports through what its maker handed it. */
abstract class StartupTask {
    abstract fun loadAd()
}
