/*
 * Keeps one SQLite table of rows keyed by a string, each with a timestamp and a count, and offers
 * reads and writes as Rx sources that touch the database only when subscribed. One dao over one
 * helper is made lazily and shared by recordDao.
 */
package app.common.lib.data.db.record

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.storage.util.ContextHolder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/** Timestamps and counts kept under a key (the last run of a resource, how often a thing was done). */
object RecordDatabase {

    class Record(val key: String, val timestamp: Long, val count: Int)

    class RecordDao(private val helper: SQLiteOpenHelper) {

        /**
         * The callable yields null when no row matches, which Maybe turns into completing with no
         * value.
         */
        fun findRecord(key: String): Maybe<Record> = Maybe.fromCallable {
            helper.readableDatabase.rawQuery(
                "SELECT key, timestamp, count FROM record WHERE key = ?", arrayOf(key)
            ).use { if (it.moveToFirst()) Record(it.getString(0), it.getLong(1), it.getInt(2)) else null }
        }

        /**
         * A missing row gives default, so getCount("x", 3) on an empty table emits 3.
         */
        fun getCount(key: String, default: Int): Single<Int> = Single.fromCallable {
            helper.readableDatabase.rawQuery("SELECT count FROM record WHERE key = ?", arrayOf(key))
                .use { if (it.moveToFirst()) it.getInt(0) else default }
        }

        fun putCount(key: String, count: Int): Completable = Completable.fromAction {
            val db = helper.writableDatabase
            // Ignoring the conflict keeps an existing row, its timestamp included. A new row
            // starts at the column defaults of 0 before the update below sets its count.
            db.insertWithOnConflict("record", null, ContentValues().apply { put("key", key) }, SQLiteDatabase.CONFLICT_IGNORE)
            db.update("record", ContentValues().apply { put("count", count) }, "key = ?", arrayOf(key))
        }
    }

    private class Helper(context: Context) : SQLiteOpenHelper(context, "record.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE record (key TEXT PRIMARY KEY NOT NULL, timestamp INTEGER NOT NULL DEFAULT 0, " +
                    "count INTEGER NOT NULL DEFAULT 0)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    private val dao by lazy { RecordDao(Helper(ContextHolder.context)) }

    @JvmStatic
    fun recordDao(): RecordDao = dao
}
