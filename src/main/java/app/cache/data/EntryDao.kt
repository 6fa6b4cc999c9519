package app.cache.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface EntryDao {

    @Query("SELECT * FROM cacheslot ORDER BY timestamp")
    suspend fun getAll(): List<CacheSlot>

    @Query("SELECT * FROM cacheslot WHERE timestamp<=:timestamp ORDER BY timestamp")
    suspend fun getBefore(timestamp: Long): List<CacheSlot>

    @Insert
    suspend fun insert(vararg slots: CacheSlot)

    @Delete
    suspend fun delete(vararg slots: CacheSlot)

    @Query("DELETE FROM cacheslot")
    suspend fun clear()

    /** How many records of one kind (held in the int column) fall between two times, both included. */
    @Query("SELECT COUNT(*) FROM cacheslot WHERE size = :sceneType AND timestamp BETWEEN :from AND :to")
    fun countBetween(sceneType: Int, from: Long, to: Long): Int
}
