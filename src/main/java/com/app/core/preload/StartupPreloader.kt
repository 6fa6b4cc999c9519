package com.app.core.preload

/** Work that the main screen starts once it is created. */
object StartupPreloader {

    @JvmStatic
    val repository = Repository()

    class Repository {
        /** Nothing to preload in this part of the program. */
        suspend fun preload() = Unit
    }
}
