/*
 * Declares data access for phrase content and rewards. Four lookups take a category and a count
 * and return string lists, while the reward calls are keyed by category and tag and return a
 * nullable RewardInfo.
 */
package app.db.dao

import app.reward.model.RewardInfo

interface PhraseDao {
    fun getIcons(category: String, count: Int): List<String>

    fun getTitles(category: String, count: Int): List<String>

    fun getDescriptions(category: String, count: Int): List<String>

    fun getButtonTexts(category: String, count: Int): List<String>

    fun getRewardFor(category: String, tag: String): RewardInfo?

    fun insertReward(category: String, tag: String): RewardInfo?

    fun updateReward(category: String, tag: String): RewardInfo?

    fun findReward(category: String, tag: String): RewardInfo?

    fun currentReward(): RewardInfo?
}
