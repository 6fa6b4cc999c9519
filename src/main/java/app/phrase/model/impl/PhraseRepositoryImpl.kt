/*
 * Answers the quiz's idiom queries from a Room database that is built lazily on first use. Each
 * getter read or query runs one DAO method, chosen by the character position: positions 0 to 2 map
 * to one method each, and any other position falls back to the last branch.
 */
package app.phrase.model.impl

import androidx.room.Room
import app.base.di.AppComponentHolder
import app.db.dao.PhraseDao
import app.phrase.model.repository.PhraseRepository
import app.reward.model.RewardInfo
import com.mc.cpyr.module_phrase.db.PhraseDatabase

/** The idioms from the bundled phrase database, one query per character position. */
class PhraseRepositoryImpl : PhraseRepository {
    private val dao: PhraseDao by lazy {
        // Room forbids queries on the main thread unless they are allowed, and this builder does
        // not allow them, so callers must query off it.
        Room.databaseBuilder(AppComponentHolder.baseAppComponent.context(), PhraseDatabase::class.java, NAME)
            .build().getPhraseDao()
    }

    override val current: RewardInfo?
        get() = dao.currentReward()

    override fun getPhrase(position: Int, text: String, title: String, weight: Float): RewardInfo? =
        when (position) {
            0 -> dao.getRewardFor(text, title)
            1 -> dao.insertReward(text, title)
            2 -> dao.updateReward(text, title)
            else -> dao.findReward(text, title)
        }

    override fun getChoices(position: Int, text: String, count: Int, weight: Float): List<String>? =
        when (position) {
            0 -> dao.getDescriptions(text, count)
            1 -> dao.getIcons(text, count)
            2 -> dao.getButtonTexts(text, count)
            else -> dao.getTitles(text, count)
        }

    /**
     * For example, ("", "x") and (null, "x") both give false.
     */
    override fun checkAnswer(title: String?, text: String?): Boolean = !title.isNullOrEmpty() && !text.isNullOrEmpty()

    companion object {
        // The first commit does not show the file name; this one is chosen.
        private const val NAME = "phrase.db"
    }
}
