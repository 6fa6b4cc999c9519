/*
 * Room table row keyed by timestamp, so no two stored rows share one.
 */
package app.cache.data

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
data class CacheSlot(
    @PrimaryKey @JvmField val timestamp: Long,
    @JvmField val size: Int
) {
    /**
     * Not a column: Room never stores it, and it starts null.
     */
    @Ignore @JvmField var count: Int? = null
}
