/*
 * Holds the lazily built phrase service and progress store, which the page and source coroutines
 * reach through this class as receiver. It also maps field positions 0 to 3 to text when pages are
 * built.
 */
package app.phrase.data

import app.phrase.model.impl.PhraseRepositoryImpl
import app.phrase.model.impl.ProgressStoreImpl
import app.phrase.model.repository.ProgressStore
import app.reward.model.RewardInfo
import codec.strings.StringDecoder as ByteDecoder

class PhraseRepository {
    val phraseService: app.phrase.model.repository.PhraseRepository by lazy {
        PhraseRepositoryImpl()
    }

    val phraseDao: ProgressStore by lazy {
        ProgressStoreImpl()
    }

    companion object {
        const val ZERO = 0

        init {
            ByteDecoder.decode(byteArrayOf(), 232)
        }
    }


    /**
     * Positions outside 0..3 fall back to description, so any index still yields text.
     */
    fun RewardInfo.selectText(position: Int): String {
        return when (position) {
            0 -> description
            1 -> iconUrl
            2 -> buttonText
            3 -> category
            else -> description
        }
    }
}
