package com.cleaner.scenes.event

import app.storage.util.CoroutineLauncher
import com.cleaner.scenes.clean.CleanSceneEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the scene an event names, off the main thread. */
object SceneEventBus {
    fun post(event: CleanSceneEvent) {
        CoroutineLauncher.launch { withContext(Dispatchers.IO) { event.scene.scan() } }
    }
}
