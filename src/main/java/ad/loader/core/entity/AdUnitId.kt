/*
 * Wraps an ad unit identifier string in its own value type.
 */
package ad.loader.core.entity

data class AdUnitId(val unitId: String)
