/*
 * Mutable record pairing a nullable track list with flag, label and timestamp.
 */
package app.net.model

import app.home.menu.config.Track

data class Batch(
    var enabled: Boolean = true,
    var label: String = "",
    var timestamp: Long = 0,
    var items: List<Track>? = null
)
