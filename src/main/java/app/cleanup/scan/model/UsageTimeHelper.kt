package app.cleanup.scan.model

import android.app.usage.UsageStatsManager
import android.content.Context

/** The last time an app was in the foreground, from the usage stats of the past year (null: never seen). */
object UsageTimeHelper {

    private const val YEAR_MS = 365L * 24 * 60 * 60 * 1000

    fun query(context: Context, packageName: String): Long? {
        val manager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val now = System.currentTimeMillis()
        return manager.queryAndAggregateUsageStats(now - YEAR_MS, now)[packageName]?.lastTimeUsed
    }
}
