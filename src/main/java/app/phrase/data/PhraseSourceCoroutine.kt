/*
 * Loads stored stats and progress off the main thread into one cache entry.
 */
package app.phrase.data

import app.cache.model.CacheEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PhraseRepository.getPhraseSource() = withContext(Dispatchers.IO) {
    CacheEntry(phraseDao.stats, phraseDao.progress)
}
