package app.clean.tx.data

import app.net.model.Batch

/** The chat-app clean page's selection: the size of all groups found, the size selected, and the groups selected. */
class ClearState(
    var total: Long = 0L,
    var done: Long = 0L,
    var batches: MutableList<Batch>? = null
)
