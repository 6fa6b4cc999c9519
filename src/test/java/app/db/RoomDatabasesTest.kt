/*
 * Builds two Room databases in memory and checks how their DAOs behave. The phrase DAO is handed
 * out once and then reused, and a first query or insert on either database throws SQLiteException.
 */
package app.db

import android.database.sqlite.SQLiteException
import androidx.room.Room
import app.cache.data.CacheSlot
import com.mc.cpyr.module_phrase.db.PhraseDatabase
import com.tz.gg.zz.popup.entity.ScenesBatteryDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Room finds each database's _Impl and its DAO; opening the file runs the table SQL, which is hidden (empty),
// and SQLite rejects an empty statement there.
@RunWith(RobolectricTestRunner::class)
class RoomDatabasesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun phraseDatabaseHandsOutOneDaoAndStopsAtTheHiddenTableSql() {
        // allowMainThreadQueries lets the blocking getIcons call run on the test thread. The
        // battery database's insert is instead a suspend call, run under runBlocking.
        val db = Room.inMemoryDatabaseBuilder(context, PhraseDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.getPhraseDao()
        // assertSame shows that the database keeps one DAO instead of making a new one on each
        // call.
        assertSame(dao, db.getPhraseDao())
        assertThrows(SQLiteException::class.java) { dao.getIcons("idiom", 4) }
        // Closing releases the in-memory database, so the next test starts empty.
        db.close()
    }

    @Test
    fun scenesBatteryDatabaseStopsAtTheHiddenTableSql() {
        val db = Room.inMemoryDatabaseBuilder(context, ScenesBatteryDatabase::class.java).build()
        assertThrows(SQLiteException::class.java) {
            runBlocking { db.getSceneDao().insert(CacheSlot(1L, 2)) }
        }
        db.close()
    }
}
