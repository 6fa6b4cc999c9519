package app.model

/** A tool card of the Wi-Fi home: a scene id; [allowCache] as the home's data hands it over (read by nobody). */
class ExtendedItem(type: Int, allowCache: Boolean = false) : ItemState(type, isCache = allowCache)
