/*
 * Exercises the battery tip, section 23, against its Room database in scenes_battery.db. The first
 * test lets Room build the schema and expects a failure inside the generated createAllTables. The
 * second builds the file by hand so that Room opens it as it is, then counts the recent records
 * that decide visibility. The database singleton is shared, so each test ends by closing it,
 * nulling it and deleting the file.
 */
package app.feed.home.sections

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.fragment.app.Fragment
import app.chat.sync.NewsTipConstants
import app.fingerprint.ui.SceneFragment
import app.home.menu.config.BiCallback
import app.news.tabs.FeatureRegistry
import com.tz.gg.zz.popup.entity.ScenesBatteryDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The battery tip (section 23 of the registry the program fills): its records are counted in its Room database. */
@RunWith(RobolectricTestRunner::class)
class ScenesBatteryPopupTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() {
        // Nulling the closed singleton makes the next test open a new instance. Deleting the file
        // matters because one test needs no file at all and the other a file built by hand.
        ScenesBatteryDatabase.instance?.close()
        ScenesBatteryDatabase.instance = null
        app.deleteDatabase("scenes_battery.db")
    }

    @Test
    fun theCountStopsAtTheDatabasesHiddenTableSql() {
        val error = runCatching { runBlocking { FeatureRegistry.getINSTANCE().getTab(23)!!.checkVisible(null) } }.exceptionOrNull()
        assertTrue(error is SQLiteException)
        // The SQLite error may be wrapped, so frames are gathered from every throwable along the
        // cause chain.
        val frames = generateSequence(error) { it.cause }.flatMap { it.stackTrace.asSequence() }
        assertTrue(frames.any { it.className.endsWith("ScenesBatteryDatabase_Impl$1") && it.methodName == "createAllTables" })
    }

    // A database file that already holds a table (as the hidden SQL would have made it) is opened as it is:
    // under ten records of the kind in the last half hour the tip stays hidden; at ten it shows the count,
    // then clearing the records stops at the hidden (empty) DELETE.
    @Test
    fun tenRecordsOfTheKindInTheLastHalfHourShowTheCount() {
        val file = app.getDatabasePath("scenes_battery.db").apply { parentFile!!.mkdirs() }
        val db = SQLiteDatabase.openOrCreateDatabase(file, null)
        // This table and the room_master_table row stand in for what Room's own schema creation
        // would have made.
        db.execSQL("CREATE TABLE cacheslot (count INTEGER PRIMARY KEY AUTOINCREMENT, timestamp INTEGER NOT NULL, size INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY, identity_hash TEXT)")
        db.execSQL("INSERT INTO room_master_table VALUES (42, '')")
        val now = System.currentTimeMillis()
        // Nine size-0 records, one to nine minutes old, fall in the last half hour. The hour-old
        // record and the size-5 record must be left out of the count, which gives 9, so the tip
        // stays hidden.
        for (i in 1..9) db.execSQL("INSERT INTO cacheslot (timestamp, size) VALUES (?, 0)", arrayOf<Any>(now - i * 60_000L))
        db.execSQL("INSERT INTO cacheslot (timestamp, size) VALUES (?, 0)", arrayOf<Any>(now - 3_600_000L))
        db.execSQL("INSERT INTO cacheslot (timestamp, size) VALUES (?, 5)", arrayOf<Any>(now - 60_000L))
        // A nonzero user_version makes the open helper treat the file as existing, so
        // createAllTables does not run on it.
        db.version = 2
        db.close()

        val section = ScenesBatteryPopup()
        assertFalse(runBlocking { section.checkVisible(null) })
        SQLiteDatabase.openDatabase(file.path, null, 0).apply {
            // One more size-0 record, a second old, raises the half-hour count from 9 to 10, which
            // shows the tip.
            execSQL("INSERT INTO cacheslot (timestamp, size) VALUES (?, 0)", arrayOf<Any>(System.currentTimeMillis() - 1000L))
            close()
        }
        val error = runCatching { runBlocking { section.checkVisible(null) } }.exceptionOrNull()
        // The label is set to the count before the clearing step fails, so it reads 10 even though
        // checkVisible threw.
        assertEquals("10", section.cachedItem.label)
        val frames = generateSequence(error) { it.cause }.flatMap { it.stackTrace.asSequence() }
        assertTrue(error is SQLiteException && frames.any { it.className.startsWith("app.cache.data.PageDaoImpl") })
    }

    @Test
    fun theCardHeaderAndPageAreAsTheTipMakesThem() = runBlocking {
        val section = ScenesBatteryPopup()
        // The card is built when the section is constructed, with type 8 and the section's own
        // index 23.
        assertEquals(8, section.cachedItem.type)
        assertEquals(23, section.cachedItem.selectedIndex)
        assertEquals(NewsTipConstants.news_tp__pop_danliangxj, section.getLabelRes())
        val steps = section.getHeader().items!!
        assertEquals(3, steps.size)
        assertTrue(steps[2].block())
        val answers = mutableListOf<Pair<Fragment, Boolean>>()
        val page = section.createFragment(object : BiCallback<Fragment, Boolean> {
            override fun call(first: Fragment, second: Boolean) { answers += first to second }
        }) as SceneFragment
        // The page's callback takes three arguments, but only the page and the boolean reach the
        // BiCallback; the 2 is dropped.
        page.callback!!.accept(page, true, 2)
        assertEquals(listOf<Pair<Fragment, Boolean>>(page to true), answers)
    }
}
