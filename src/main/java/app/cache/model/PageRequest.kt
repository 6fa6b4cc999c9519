package app.cache.model

import app.reward.model.RewardInfo

/**
 * 頁面請求的資料類別
 */
public data class PageRequest(
    val pageNumber: Int,
    val pageCount: Int,
    val start: RewardInfo,
    val end: RewardInfo,
    val label: String,
    val pages: MutableList<PageInfo>,
    val children: MutableList<PhraseOption>,
)
