package app.cache.model

import java.util.Date

/**
 * 快取統計資料類別
 *
 * 欄位說明：
 * - timestamp: 建立時的時間戳記 (毫秒)
 * - hits: 快取命中次數
 * - misses: 快取未命中次數
 * - evictions: 快取淘汰次數
 * - size: 當前快取項目數量
 */
data class CacheStats(
    val timestamp: Long = Date().time,
    val hits: Int = 50,
    var misses: Int = 0,
    var evictions: Int = 0,
    var size: Int = 0
)
