/*
 * Mutable record of a required track list plus a count and sorted flag.
 */
package app.net.model

import app.home.menu.config.Track

data class Listing(
    var sorted: Boolean,
    var count: Int,
    var entries: List<Track>
)
