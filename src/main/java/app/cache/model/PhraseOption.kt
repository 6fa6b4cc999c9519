package app.cache.model

/**
 * One of the answer choices under the phrase grid.
 */
data class PhraseOption(
    var text: String?,
)
