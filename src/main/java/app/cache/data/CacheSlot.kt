package app.cache.data

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
data class CacheSlot(
    @PrimaryKey val timestamp: Long,
    val size: Int
) {
    @Ignore var count: Int? = null
}
