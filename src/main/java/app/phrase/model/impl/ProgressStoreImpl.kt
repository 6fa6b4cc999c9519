/*
 * Keeps the quiz's stats and answer tally in a private preferences file opened on first use; each
 * read builds a fresh object from the stored keys, and each write puts all of one object's keys in
 * a single edit.
 */
package app.phrase.model.impl

import android.content.Context
import app.base.di.AppComponentHolder
import app.cache.model.CacheStats
import app.cache.model.Tally
import app.phrase.model.repository.ProgressStore

/** The quiz's chances and answer counts, kept in the app's preferences. */
class ProgressStoreImpl : ProgressStore {
    private val prefs by lazy {
        AppComponentHolder.baseAppComponent.context().getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }

    override val stats: CacheStats
        get() = CacheStats(
            timestamp = prefs.getLong("stats_time", System.currentTimeMillis()),
            hits = prefs.getInt("stats_hits", 50),
            misses = prefs.getInt("stats_misses", 0),
            evictions = prefs.getInt("stats_evictions", 0),
            size = prefs.getInt("stats_size", 0)
        )

    override val progress: Tally
        get() = Tally(prefs.getInt("tally_hits", 0), prefs.getInt("tally_misses", 0))

    override fun insertStats(stats: CacheStats) {
        // apply updates memory at once and writes to disk in the background.
        prefs.edit().putLong("stats_time", stats.timestamp).putInt("stats_hits", stats.hits)
            .putInt("stats_misses", stats.misses).putInt("stats_evictions", stats.evictions)
            .putInt("stats_size", stats.size).apply()
    }

    override fun updateTally(tally: Tally) {
        prefs.edit().putInt("tally_hits", tally.hits).putInt("tally_misses", tally.misses).apply()
    }

    companion object {
        private const val NAME = "phrase_progress"
    }
}
