package app.phrase.model.repository

import app.cache.model.CacheStats
import app.cache.model.Tally

/** The quiz's chances and answer counts. */
interface ProgressStore {
    val stats: CacheStats
    val progress: Tally

    fun insertStats(stats: CacheStats)

    fun updateTally(tally: Tally)
}
