package app.phrase.model.repository

import app.reward.model.RewardInfo

/** The idioms the quiz is built from. */
interface PhraseRepository {
    /** A random idiom to build the next page around, or null when there is none. */
    val current: RewardInfo?

    /** An idiom other than [title] whose character at [position] is [text]. */
    fun getPhrase(position: Int, text: String, title: String, weight: Float): RewardInfo?

    /** [count] wrong choices for the character at [position], none of them [text]. */
    fun getChoices(position: Int, text: String, count: Int, weight: Float): List<String>?

    /** Whether a choice may be placed: both the page and the choice have text. */
    fun checkAnswer(title: String?, text: String?): Boolean
}
