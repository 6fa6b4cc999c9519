package app.wallpaper.route.core

/** The module's start-up work; its body is not shown by its callers. */
class SdkInitTask : Runnable {
    override fun run() {}
}
