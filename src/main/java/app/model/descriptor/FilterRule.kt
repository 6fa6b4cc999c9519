/*
 * Data holder for a rule whose kind and type are fixed, while offset, count and flags default to
 * zero.
 */
package app.model.descriptor

data class FilterRule(
    val kind: Int,
    val type: Int,
    var offset: Long = 0,
    var count: Int = 0,
    var flags: Int = 0
)
