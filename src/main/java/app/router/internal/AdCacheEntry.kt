package app.router.internal

/** The entry ConnectingFragment holds; no line shows its members. */
class AdCacheEntry
