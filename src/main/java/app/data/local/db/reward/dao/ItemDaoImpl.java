/*
 * Reads reward records and lists of strings from a Room database through hand-written queries.
 * Each method acquires a pooled RoomSQLiteQuery, binds its arguments by position, checks Room's
 * threading rule, and runs the query with DBUtil. It then either maps the first row into a
 * RewardInfo or collects the first column of every row. The cursor is closed and the query
 * released in a finally block, so both are handed back even when column lookup or mapping throws.
 * The only state the methods share is the database handle given at construction.
 */
package app.data.local.db.reward.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import app.reward.model.RewardInfo;
import codec.strings.StringDecoder;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import app.db.dao.PhraseDao;
import support.text.TextDecoder;

/**
 * Room-style DAO implementation: every query binds its arguments, runs on the database
 * and maps the first row (or every row's first column) of the result.
 */
public final class ItemDaoImpl implements PhraseDao {
    /**
     * Handle that every query runs against. It is final, so it is set once by the constructor and
     * never reassigned.
     */
    public final RoomDatabase database;

    /**
     * No null check is made here. A null database would fail with a NullPointerException at the
     * first query's assertNotSuspendingTransaction call.
     */
    public ItemDaoImpl(RoomDatabase database) {
        this.database = database;
    }


    /**
     * Binds key to placeholder 1 and value to placeholder 2, then returns the first row as a
     * RewardInfo. It returns null when the result is empty, and any rows after the first are
     * ignored.
     */
    @Override
    public RewardInfo getRewardFor(String key, String value) {
        StringDecoder.decode(new byte[]{}, 86);
        // The second argument to acquire is the placeholder count, 2 here, matching the two bind
        // calls below. Bind indexes start at 1, not 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(TextDecoder.decode(new byte[]{}, 186), 2);
        query.bindString(1, key);
        query.bindString(2, value);
        // Room guard that throws if this blocking query is issued while a suspending transaction
        // is in progress. It has to run before the query executes.
        this.database.assertNotSuspendingTransaction();
        // false asks Room not to copy the cursor into memory first. null passes no cancellation
        // signal, so the query cannot be cancelled partway.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // All seven column indexes are resolved by name before any row is read. A missing
            // column therefore throws IllegalArgumentException even when the result has no rows,
            // and the finally block still closes the cursor.
            int column = CursorUtil.getColumnIndexOrThrow(cursor, TextDecoder.decode(new byte[]{}, 136));
            int column2 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 203));
            int column3 = CursorUtil.getColumnIndexOrThrow(cursor, TextDecoder.decode(new byte[]{}, 52));
            int column4 = CursorUtil.getColumnIndexOrThrow(cursor, TextDecoder.decode(new byte[]{}, 217));
            int column5 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 35));
            int column6 = CursorUtil.getColumnIndexOrThrow(cursor, TextDecoder.decode(new byte[]{}, 235));
            int column7 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 239));
            RewardInfo rewardInfo = null;
            // moveToFirst returns false on an empty result, which leaves rewardInfo null, so
            // callers must handle a null return.
            if (cursor.moveToFirst()) {
                // The first column is read as a long with no null check. Each of the six text
                // columns after it maps SQL NULL to a Java null.
                long j = cursor.getLong(column);
                String string = cursor.isNull(column2) ? null : cursor.getString(column2);
                String string2 = cursor.isNull(column3) ? null : cursor.getString(column3);
                String string3 = cursor.isNull(column4) ? null : cursor.getString(column4);
                String string4 = cursor.isNull(column5) ? null : cursor.getString(column5);
                String string5 = cursor.isNull(column6) ? null : cursor.getString(column6);
                String string6 = null;
                if (!cursor.isNull(column7)) {
                    string6 = cursor.getString(column7);
                }
                // Constructor arguments follow the lookup order: the long first, then the six
                // strings in the order their indexes were resolved.
                rewardInfo = new RewardInfo(j, string, string2, string3, string4, string5, string6);
            }
            return rewardInfo;
        } finally {
            // This runs on success and on every exception. The cursor is closed before the pooled
            // query is released, because a released query may be handed to another caller.
            cursor.close();
            query.release();
        }
    }

    /**
     * Runs its query through DBUtil.query and maps the first returned row exactly as getRewardFor
     * does, returning null when no row comes back. Only the query text and column names differ.
     */
    @Override
    public RewardInfo insertReward(String key, String value) {
        TextDecoder.decode(new byte[]{}, 155);
        // Two placeholders, filled below in order: key first, then value.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(TextDecoder.decode(new byte[]{}, 184), 2);
        query.bindString(1, key);
        query.bindString(2, value);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Lookup happens before moveToFirst, so every named column must exist in the result
            // set even when it holds no rows.
            int column = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 125));
            int column2 = CursorUtil.getColumnIndexOrThrow(cursor, TextDecoder.decode(new byte[]{}, 71));
            int column3 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 63));
            int column4 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 154));
            int column5 = CursorUtil.getColumnIndexOrThrow(cursor, TextDecoder.decode(new byte[]{}, 69));
            int column6 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 166));
            int column7 = CursorUtil.getColumnIndexOrThrow(cursor, TextDecoder.decode(new byte[]{}, 207));
            RewardInfo rewardInfo = null;
            // Only the first row is mapped. For a three-row result, rows two and three are never
            // read.
            if (cursor.moveToFirst()) {
                long j = cursor.getLong(column);
                String string = cursor.isNull(column2) ? null : cursor.getString(column2);
                String string2 = cursor.isNull(column3) ? null : cursor.getString(column3);
                String string3 = cursor.isNull(column4) ? null : cursor.getString(column4);
                String string4 = cursor.isNull(column5) ? null : cursor.getString(column5);
                String string5 = cursor.isNull(column6) ? null : cursor.getString(column6);
                String string6 = null;
                if (!cursor.isNull(column7)) {
                    string6 = cursor.getString(column7);
                }
                rewardInfo = new RewardInfo(j, string, string2, string3, string4, string5, string6);
            }
            return rewardInfo;
        } finally {
            // Closing here also covers an exception thrown by getColumnIndexOrThrow above.
            cursor.close();
            query.release();
        }
    }

    /**
     * Same read-and-map flow as getRewardFor, with its own query text and column names. It yields
     * null for an empty result.
     */
    @Override
    public RewardInfo updateReward(String key, String value) {
        TextDecoder.decode(new byte[]{}, 97);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 235), 2);
        query.bindString(1, key);
        query.bindString(2, value);
        this.database.assertNotSuspendingTransaction();
        // Executes synchronously on the calling thread and returns an open cursor that this method
        // alone owns and must close.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int column = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 101));
            int column2 = CursorUtil.getColumnIndexOrThrow(cursor, TextDecoder.decode(new byte[]{}, 184));
            int column3 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 25));
            int column4 = CursorUtil.getColumnIndexOrThrow(cursor, TextDecoder.decode(new byte[]{}, 212));
            int column5 = CursorUtil.getColumnIndexOrThrow(cursor, TextDecoder.decode(new byte[]{}, 19));
            int column6 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 67));
            int column7 = CursorUtil.getColumnIndexOrThrow(cursor, TextDecoder.decode(new byte[]{}, 13));
            RewardInfo rewardInfo = null;
            if (cursor.moveToFirst()) {
                // The identifier column is read without a null test, while the string columns
                // below keep SQL NULL as null.
                long j = cursor.getLong(column);
                String string = cursor.isNull(column2) ? null : cursor.getString(column2);
                String string2 = cursor.isNull(column3) ? null : cursor.getString(column3);
                String string3 = cursor.isNull(column4) ? null : cursor.getString(column4);
                String string4 = cursor.isNull(column5) ? null : cursor.getString(column5);
                String string5 = cursor.isNull(column6) ? null : cursor.getString(column6);
                String string6 = null;
                if (!cursor.isNull(column7)) {
                    string6 = cursor.getString(column7);
                }
                rewardInfo = new RewardInfo(j, string, string2, string3, string4, string5, string6);
            }
            return rewardInfo;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the first column of every row as a string, in cursor order. An empty result gives an
     * empty list, never null.
     */
    @Override
    public List<String> getIcons(String key, int value) {
        TextDecoder.decode(new byte[]{}, 233);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(TextDecoder.decode(new byte[]{}, 153), 2);
        query.bindString(1, key);
        // bindLong widens the int argument, so 5 is bound as 5L and SQLite compares it as an
        // integer.
        query.bindLong(2, value);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Capacity comes from getCount, so the list does not grow during the loop. For a
            // three-row result it starts at capacity 3.
            List<String> arrayList = new ArrayList<>(cursor.getCount());
            // A fresh cursor sits before the first row, so moveToNext visits every row starting
            // with the first and returns false after the last.
            while (cursor.moveToNext()) {
                String str2 = null;
                // Column 0 is read by position rather than by name, so the wanted value must be
                // the first column the query selects.
                if (!cursor.isNull(0)) {
                    str2 = cursor.getString(0);
                }
                // Null entries are kept, so the list size equals the row count.
                arrayList.add(str2);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Maps the first row of its query into a RewardInfo, or returns null if there is none. Key and
     * value are bound as strings at positions 1 and 2.
     */
    @Override
    public RewardInfo findReward(String key, String value) {
        TextDecoder.decode(new byte[]{}, 60);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 210), 2);
        query.bindString(1, key);
        query.bindString(2, value);
        this.database.assertNotSuspendingTransaction();
        // The cursor is opened outside the try. If DBUtil.query itself throws, the finally block
        // below never runs for this call.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int column = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 229));
            int column2 = CursorUtil.getColumnIndexOrThrow(cursor, TextDecoder.decode(new byte[]{}, 224));
            int column3 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 189));
            int column4 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 63));
            int column5 = CursorUtil.getColumnIndexOrThrow(cursor, TextDecoder.decode(new byte[]{}, 29));
            int column6 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 188));
            int column7 = CursorUtil.getColumnIndexOrThrow(cursor, TextDecoder.decode(new byte[]{}, 181));
            RewardInfo rewardInfo = null;
            if (cursor.moveToFirst()) {
                // Column one is a long read directly; the remaining six are nullable strings.
                long j = cursor.getLong(column);
                String string = cursor.isNull(column2) ? null : cursor.getString(column2);
                String string2 = cursor.isNull(column3) ? null : cursor.getString(column3);
                String string3 = cursor.isNull(column4) ? null : cursor.getString(column4);
                String string4 = cursor.isNull(column5) ? null : cursor.getString(column5);
                String string5 = cursor.isNull(column6) ? null : cursor.getString(column6);
                String string6 = null;
                if (!cursor.isNull(column7)) {
                    string6 = cursor.getString(column7);
                }
                rewardInfo = new RewardInfo(j, string, string2, string3, string4, string5, string6);
            }
            return rewardInfo;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Same flow as getIcons with its own query text. key binds to placeholder 1, value binds as a
     * long to placeholder 2, and each row's first column becomes one list entry.
     */
    @Override
    public List<String> getTitles(String key, int value) {
        TextDecoder.decode(new byte[]{}, 22);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 124), 2);
        query.bindString(1, key);
        query.bindLong(2, value);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Pre-sized from the row count; a zero-row result yields an empty list of capacity 0.
            List<String> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String str2 = null;
                // SQL NULL in column 0 becomes a null element rather than being skipped.
                if (!cursor.isNull(0)) {
                    str2 = cursor.getString(0);
                }
                arrayList.add(str2);
            }
            return arrayList;
        } finally {
            // Runs even if getCount or getString throws, so the pooled query is always returned.
            cursor.close();
            query.release();
        }
    }

    /**
     * Collects the first column of each row in order, keeping nulls. Binding and cleanup match
     * getTitles.
     */
    @Override
    public List<String> getDescriptions(String key, int value) {
        TextDecoder.decode(new byte[]{}, 248);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 33), 2);
        query.bindString(1, key);
        // The second placeholder receives the int widened to a long.
        query.bindLong(2, value);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            List<String> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String str2 = null;
                if (!cursor.isNull(0)) {
                    str2 = cursor.getString(0);
                }
                arrayList.add(str2);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Same list-building pattern: one string per row, null entries preserved, and an empty list
     * when nothing matches.
     */
    @Override
    public List<String> getButtonTexts(String key, int value) {
        StringDecoder.decode(new byte[]{}, 45);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 32), 2);
        query.bindString(1, key);
        query.bindLong(2, value);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Sized to the cursor's row count before iteration starts.
            List<String> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String str2 = null;
                if (!cursor.isNull(0)) {
                    str2 = cursor.getString(0);
                }
                arrayList.add(str2);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Takes no arguments. The query is acquired with zero placeholders and nothing is bound, and
     * the first row of the result, if any, becomes the returned RewardInfo.
     */
    @Override
    public RewardInfo currentReward() {
        StringDecoder.decode(new byte[]{}, 200);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(TextDecoder.decode(new byte[]{}, 130), 0);
        // The threading check still applies even though no arguments are bound.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int column = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 155));
            int column2 = CursorUtil.getColumnIndexOrThrow(cursor, TextDecoder.decode(new byte[]{}, 47));
            int column3 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 253));
            int column4 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 59));
            int column5 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 109));
            int column6 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 28));
            int column7 = CursorUtil.getColumnIndexOrThrow(cursor, TextDecoder.decode(new byte[]{}, 137));
            RewardInfo rewardInfo = null;
            // With no filter arguments, the result may hold many rows, but only the first is
            // turned into a RewardInfo. An empty result returns null.
            if (cursor.moveToFirst()) {
                long j = cursor.getLong(column);
                String string = cursor.isNull(column2) ? null : cursor.getString(column2);
                String string2 = cursor.isNull(column3) ? null : cursor.getString(column3);
                String string3 = cursor.isNull(column4) ? null : cursor.getString(column4);
                String string4 = cursor.isNull(column5) ? null : cursor.getString(column5);
                String string5 = cursor.isNull(column6) ? null : cursor.getString(column6);
                String string6 = null;
                if (!cursor.isNull(column7)) {
                    string6 = cursor.getString(column7);
                }
                rewardInfo = new RewardInfo(j, string, string2, string3, string4, string5, string6);
            }
            return rewardInfo;
        } finally {
            // The cursor is closed and the zero-argument query returned to Room's pool on every
            // exit path.
            cursor.close();
            query.release();
        }
    }
}
