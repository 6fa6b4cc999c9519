/*
 * Builds an insertion-ordered map from pairs. A repeated key keeps its last value.
 */
package app.base.util.maps

object MapUtils {
    @JvmStatic
    fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = linkedMapOf(*pairs)
}
