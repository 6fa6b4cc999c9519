package com.cleaner.scenes.clean.factory

import app.files.cleaner.ResultListener
import com.cleaner.scenes.clean.CleanScene

/** The two chat apps' clean scenes: the first app (mode 2) and the second (mode 4). */
object CleanSceneFactory {
    fun createPrimaryScene(listener: ResultListener) = CleanScene(2, listener)

    fun createSecondaryScene(listener: ResultListener) = CleanScene(4, listener)
}
