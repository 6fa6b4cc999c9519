package app.model.content

// One label row of the junk rules: its position and the colour it is drawn in.
data class Tag(
    val id: Long?,
    val index: Int?,
    val name: String?,
    val color: String?
)
