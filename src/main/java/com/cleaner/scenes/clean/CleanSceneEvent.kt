package com.cleaner.scenes.clean

/** Asks for [scene] to be run (the page hands no second value). */
class CleanSceneEvent(val scene: CleanScene, @Suppress("UNUSED_PARAMETER") extra: Any?)
