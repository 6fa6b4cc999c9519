package app.home.menu.config

/**
 * One step of a chat-app clean as its page shows it: [priority] is the step (100/101 scanning, 102 scanned,
 * 105 cleaned) and [playlist] the result so far (its lastUpdated the total size, its tracks the groups found).
 */
data class ItemSlot(
    val priority: Int,
    val playlist: Playlist? = null
) {
    // the clean header's delayed update reads the result under this name
    val target: Playlist? get() = playlist
}
