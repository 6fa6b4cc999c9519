package app.cache.model

/**
 * One of the answer choices under the phrase grid: its place in the list and whether it is marked.
 */
data class PhraseOption(
    var text: String?,
    var index: Int = 0,
    var flag: Boolean = false,
)
