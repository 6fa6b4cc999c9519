package com.vellafen.sceneslib.manager.scenes

import android.content.Context
import app.scenes.guide.BaseScene

/**
 * The registry of scenes (the optimisation pages a card leads to), by scene id, and the way to start one.
 * [scenesType] picks the full or the simple set of scene pages.
 */
class ScenesManager {

    enum class ScenesType { NORMAL, SIMPLE }

    /** Which landing styles the scene pages may use. */
    interface SceneStrategy {
        fun isShowNormalScenesGuide(): Boolean
        fun isShowClearScenesGuide(): Boolean
    }

    /** Starts the feature behind a scene id when a result page's guide is tapped. */
    fun interface OnFunctionListener {
        fun startFunction(context: Context, sceneId: Int)
    }

    private val sceneMap by lazy(LinkedMapFactory)

    @Suppress("UNCHECKED_CAST")
    private val scenes: MutableMap<Int, BaseScene>
        get() = sceneMap as MutableMap<Int, BaseScene>

    var scenesType = ScenesType.NORMAL

    /** When a scene's own task (such as a clean) last ended. */
    private var lastFinished = 0L

    val isActive: Boolean
        get() = scenes.isNotEmpty()

    fun register(id: Int, scene: BaseScene) {
        scenes[id] = scene
    }

    fun register(scene: BaseScene) = register(scene.getSceneState().type, scene)

    fun getScene(id: Int): BaseScene? = scenes[id]

    fun getSceneList(): Map<Int, BaseScene> = scenes

    fun scenesMap(): Map<Int, BaseScene> = scenes

    /** Starts the scene's guide, asking for storage access first where the scene needs it. */
    fun startScene(context: Context, id: Int): Boolean = getScene(id)?.startGuideIfPermitted(context) ?: false

    fun show(context: Context, id: Int) = startScene(context, id)

    fun showScenes(context: Context, id: Int) = startScene(context, id)

    fun dispatch(context: Context, id: Int) = startScene(context, id)

    /** The scene's task has been done by the page before: go straight to the scene's landing page. */
    fun finishThis(context: Context, id: Int) {
        lastFinished = System.currentTimeMillis()
        getScene(id)?.launchScene(context)
    }

    fun isRecentlyCleaned(): Boolean = System.currentTimeMillis() - lastFinished < RECENT_MS

    fun isEnabled(): Boolean = isActive

    fun isGuideEnabled(): Boolean = isActive

    fun isNewsGuideEnabled(): Boolean = scenesType == ScenesType.NORMAL

    fun isSimpleMode(): Boolean = scenesType == ScenesType.SIMPLE

    fun isAlternateMode(): Boolean = scenesType == ScenesType.SIMPLE

    fun isBlankHeaderEnabled(): Boolean = scenesType == ScenesType.SIMPLE

    fun isReleaseTo(): Boolean = scenesType == ScenesType.SIMPLE

    companion object {
        /** Same window in which a shown scene is not recommended again. */
        private const val RECENT_MS = 5 * 60 * 1000L

        private val manager by lazy(ScenesFactory)

        @JvmStatic
        fun getInstance(): ScenesManager = manager as ScenesManager

        val instance: ScenesManager
            @JvmName("instanceValue") get() = getInstance()

        fun instance(): ScenesManager = getInstance()

        var sceneStrategy: SceneStrategy = object : SceneStrategy {
            override fun isShowNormalScenesGuide() = true
            override fun isShowClearScenesGuide() = true
        }

        var functionListener = OnFunctionListener { context, sceneId -> getInstance().startScene(context, sceneId) }

        fun notifyOnListener(): OnFunctionListener = functionListener
    }
}
