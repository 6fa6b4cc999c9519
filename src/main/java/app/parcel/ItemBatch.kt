package app.parcel

/** The profile menu as saved to the menu cache, with the time it was saved. */
data class ItemBatch(
    val items: List<Item> = emptyList(),
    val time: Long = 0L,
)
