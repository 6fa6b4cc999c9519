package app.common.kit.base.task.callback.simple

/** A task callback that does nothing unless a subclass says otherwise. */
open class SimpleCallback
