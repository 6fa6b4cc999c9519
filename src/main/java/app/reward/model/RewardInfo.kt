/*
 * Immutable reward record holding its text, icon URL, category and optional tag.
 */
package app.reward.model

data class RewardInfo(
    val rewardId: Long,
    val title: String,
    val description: String,
    val iconUrl: String,
    val buttonText: String,
    val category: String,
    val tag: String?
)
