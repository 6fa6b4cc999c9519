package app.scenes.observer

/** Once the scene's tasks have all run, the task page hands on that it is done. */
class MissionTasksCallback(val fragment: ScenesTaskFragment) : Runnable {
    override fun run() {
        fragment.dismissCallback?.call(fragment, true)
        fragment.dismissCallback = null
    }
}
