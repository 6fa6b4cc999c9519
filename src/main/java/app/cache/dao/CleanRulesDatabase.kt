package app.cache.dao

import androidx.room.Room
import androidx.room.RoomDatabase
import app.base.di.AppComponentHolder

/** The app-cache rules database: which folders of which package hold junk. */
abstract class CleanRulesDatabase : RoomDatabase() {
    abstract fun detailDao(): LoggerRegistry

    companion object {
        // The first commit does not show the file name; this one is chosen.
        private const val NAME = "clean_rules.db"

        // The scenes' steps ask for rules on the main thread.
        val instance: CleanRulesDatabase by lazy {
            Room.databaseBuilder(AppComponentHolder.baseAppComponent.context(), CleanRulesDatabase::class.java, NAME)
                .allowMainThreadQueries().build()
        }
    }
}
