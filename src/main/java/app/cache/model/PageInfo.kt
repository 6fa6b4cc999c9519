package app.cache.model

/**
 * 頁面資訊類別，包含單一頁面的詳細資訊
 */
data class PageInfo(
    var title: String?,
    var version: Int? = 0,
    var enabled: Boolean = false,
    var tag: String? = null,
)
