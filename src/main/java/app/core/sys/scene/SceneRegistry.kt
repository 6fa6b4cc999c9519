package app.core.sys.scene

/**
 * The scene kind that the out-of-app tips count their records under (the battery tip reads [current]'s id).
 * Which kind is current, and its id, are not in the first commit: the plain first one, 0.
 */
object SceneRegistry {
    val current = Scene(0)

    class Scene(val id: Int)
}
