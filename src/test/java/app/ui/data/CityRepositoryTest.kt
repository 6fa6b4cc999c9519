package app.ui.data

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CityRepositoryTest {

    // The picker's repository opens the named city file once and queries it through ReactiveDatabase;
    // reading rows into cities stops at the column names, which are hidden strings.
    @Test
    fun opensTheCityFileOnceAndStopsAtTheHiddenColumnNames() {
        val context = RuntimeEnvironment.getApplication()
        context.openOrCreateDatabase("cities.db", Context.MODE_PRIVATE, null).use {
            it.execSQL("CREATE TABLE city (name TEXT, hot TEXT)")
            it.execSQL("INSERT INTO city (name, hot) VALUES (?, ?)", arrayOf("Hangzhou", "1"))
        }
        val repository = CityRepository(context, "cities.db")

        val database = repository.getDatabase()
        assertSame(database, repository.getDatabase())
        val cursor = database.query("SELECT name, hot FROM city")
        assertEquals(1, cursor.count)
        assertThrows(Exception::class.java) { repository.readCities(cursor) }
    }
}
