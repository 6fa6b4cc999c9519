package com.cleaner.scenes.clean.cache

import com.cleaner.scenes.clean.CleanScene

/** The clean scenes started, by their type. */
class SceneCache private constructor() {

    val sceneMap = HashMap<Int, CleanScene>()

    companion object {
        val instance by lazy { SceneCache() }
    }
}
