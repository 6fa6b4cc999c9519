package app.model.descriptor

/** One labelled row of a detail list; [flags] is set to the row's place when it is shown. */
data class TypedItem(
    var flags: Int,
    val id: Int,
    val title: String,
    val value: String?,
    val type: Int,
)
