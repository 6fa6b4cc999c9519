package app.cache.data

/**
 * Pairs a label with a suspending block returning a Boolean.
 */
data class NamedAction (
    val name: String,
    val block: suspend () -> Boolean
) {
    /**
     * Mutable and starts at 1; a data class leaves body properties out of equals and hashCode.
     */
    var state = 1
}
