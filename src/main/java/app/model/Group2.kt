package app.model

import app.cache.data.NamedAction

/** A scene's task list: a title, a line under it, and the steps the scene page runs one after another. */
class Group2(
    val title: String,
    val desc: String,
    val tasks: List<NamedAction>,
)
