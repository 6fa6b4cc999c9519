package app.model.descriptor

data class SlotDescriptor(
    var flags: Int = 0,
    val type: Int,
    val key: String,
    var count: Int = 1
)
