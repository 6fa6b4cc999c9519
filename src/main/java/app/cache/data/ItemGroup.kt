package app.cache.data

/**
 * Titled group of named actions; items may be null rather than empty.
 */
data class ItemGroup (
    val title: String,
    val subtitle: String,
    val items: List<NamedAction>?
)
