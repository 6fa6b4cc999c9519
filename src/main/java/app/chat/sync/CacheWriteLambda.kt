package app.chat.sync

/** Hears how many items ListCacheWriter kept; nothing more is done with the count. */
object CacheWriteLambda : (Int) -> Unit {
    override fun invoke(count: Int) {
    }
}
